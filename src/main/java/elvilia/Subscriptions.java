/*
 * Builds Subscription objects. create wraps an action that runs at most once, and EMPTY is a
 * shared subscription that always reports itself unsubscribed.
 */
package elvilia;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 订阅工具类
 */
public final class Subscriptions {

	/**
	 * 已取消订阅的空订阅
	 */
	public static final EmptySubscription EMPTY = new EmptySubscription();

	/**
	 * 私有构造函数防止实例化
	 */
	private Subscriptions() {
		throw new IllegalStateException("No instances!");
	}

	public static Subscription create(final Action0 action) {
		final AtomicBoolean unsubscribed = new AtomicBoolean();
		return new Subscription() {
			@Override
			public void unsubscribe() {
				// compareAndSet lets only the first of repeated or concurrent unsubscribe calls
				// run the action.
				if (unsubscribed.compareAndSet(false, true)) {
					action.call();
				}
			}

			@Override
			public boolean isUnsubscribed() {
				return unsubscribed.get();
			}
		};
	}

	/**
	 * 已取消订阅的空订阅
	 *
	 */
	public static final class EmptySubscription implements Subscription {

		@Override
		public void unsubscribe() {
			// nothing
		}

		@Override
		public boolean isUnsubscribed() {
			return true;
		}
	}
}
