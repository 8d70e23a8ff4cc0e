/*
 * Base for subscribers that receive a typed result or an error; isUnsubscribed and unsubscribe
 * both delegate to one CompositeSubscription.
 */
package elvilia;

public abstract class ResultSubscriber<T> implements Subscription {

    public final CompositeSubscription subscription = new CompositeSubscription();

    public abstract void onNext(T result);

    public abstract void onError(Throwable throwable);

    @Override
    public final boolean isUnsubscribed() {
        return subscription.unsubscribed;
    }

    @Override
    public final void unsubscribe() {
        subscription.unsubscribe();
    }
}
