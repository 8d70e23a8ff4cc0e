/*
 * Runs an Action once on the current thread, recording that thread in its own AtomicReference,
 * then unsubscribes itself however the action ends. Its SubscriptionList holds cleanup hooks, and
 * the constructor chosen decides whether that list is seeded with an ActionRemover for a parent
 * CompositeSubscription, a ParentRemover for a parent SubscriptionList, or nothing.
 * FutureSubscription wraps a Future and cancels it, using the recorded thread to decide whether to
 * interrupt. Errors from the action are wrapped in IllegalStateException and handed to the running
 * thread's uncaught-exception handler rather than rethrown.
 */
package elvilia;

import java.util.LinkedList;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A {@code Runnable} that executes an action on a particular worker scheduler
 * and supports cancellation.
 */
public final class ScheduledAction extends AtomicReference<Thread> implements Runnable, Subscription {

    private static final long serialVersionUID = -3962399486978279857L;
    public final Action action;
    public final SubscriptionList subscriptions;

    /**
     * Each constructor builds a fresh SubscriptionList; the first two seed it with a remover that
     * points back to this action and its parent container.
     */
    public ScheduledAction(Action action, CompositeSubscription actionRemoval) {
        this.action = action;
        this.subscriptions = new SubscriptionList(new ActionRemover(this, actionRemoval));
    }

    public ScheduledAction(Action action, SubscriptionList parentSubscriptions) {
        this.action = action;
        this.subscriptions = new SubscriptionList(new ParentRemover(this, parentSubscriptions));
    }

    public ScheduledAction(Action action) {
        this.action = action;
        this.subscriptions = new SubscriptionList();
    }

    @Override
    public void run() {
        try {
            // lazySet publishes the running thread without a full fence;
            // FutureSubscription.unsubscribe reads it to avoid interrupting the thread that runs
            // the action.
            lazySet(Thread.currentThread());
            action.call();
        } catch (Throwable t) {
            RuntimeException re;
            // OnErrorNotImplementedException gets a message pointing at missing onError handling;
            // any other Throwable, including Errors, is reported as fatal.
            if (t instanceof OnErrorNotImplementedException) {
                re = new IllegalStateException("Exception thrown on Scheduler.Worker thread. Add `onError` handling.", t);
            } else {
                re = new IllegalStateException("Fatal Exception thrown on Scheduler.Worker thread.", t);
            }
            RxRuntime.plugins.getErrorHandler();
            Thread current = Thread.currentThread();
            Thread.UncaughtExceptionHandler handler = current.getUncaughtExceptionHandler();
            // The wrapped exception goes straight to the handler instead of being rethrown, so run
            // returns normally to whatever invoked it.
            handler.uncaughtException(current, re);
        } finally {
            // finally makes the action unsubscribe itself after both success and failure.
            unsubscribe();
        }
    }

    @Override
    public boolean isUnsubscribed() {
        // Delegates to the list's flag, so this action counts as unsubscribed exactly when its
        // list does.
        return subscriptions.unsubscribed;
    }

    @Override
    public void unsubscribe() {
        // Checking the flag first lets a repeat call, such as run's finally after an outside
        // unsubscribe, skip the list.
        if (!subscriptions.unsubscribed) {
            subscriptions.unsubscribe();
        }
    }

    /**
     * Non-static inner class so it can read the thread recorded by the enclosing action.
     */
    public final class FutureSubscription implements Subscription {
        public final Future<?> future;

        public FutureSubscription(Future<?> f) {
            this.future = f;
        }

        @Override
        public boolean isUnsubscribed() {
            // Reports unsubscribed only once the Future is cancelled; a Future that completed
            // normally still reports false.
            return future.isCancelled();
        }

        @Override
        public void unsubscribe() {
            // interrupt only when cancelled from a thread other than the one running the action
            if (ScheduledAction.this.get() != Thread.currentThread()) {
                future.cancel(true);
            } else {
                future.cancel(false);
            }
        }
    }

    /**
     * Extends AtomicBoolean as a once-only flag, so repeated or concurrent unsubscribe calls
     * perform the removal at most once.
     */
    public static final class ParentRemover extends AtomicBoolean implements Subscription {
        private static final long serialVersionUID = 247232374289553518L;
        public final ScheduledAction parent;
        public final SubscriptionList subscriptions;

        public ParentRemover(ScheduledAction parent, SubscriptionList subscriptions) {
            this.parent = parent;
            this.subscriptions = subscriptions;
        }

        @Override
        public boolean isUnsubscribed() {
            return parent.isUnsubscribed();
        }

        @Override
        public void unsubscribe() {
            if (compareAndSet(false, true)) {
                SubscriptionList list = subscriptions;
                ScheduledAction action = parent;
                // The unsynchronized check is a shortcut; the flag and the backing list are read
                // again under the list's lock because another thread may have unsubscribed it in
                // between.
                if (!list.unsubscribed) {
                    boolean removed;
                    synchronized (list) {
                        LinkedList<Subscription> current = list.subscriptions;
                        if (list.unsubscribed || current == null) {
                            return;
                        }
                        removed = current.remove(action);
                    }
                    // Only when this call actually removed the action does it unsubscribe it, and
                    // that happens after the lock is released.
                    if (removed) {
                        action.unsubscribe();
                    }
                }
            }
        }
    }

    /**
     * Same once-only AtomicBoolean guard as ParentRemover, but detaches the parent action from a
     * CompositeSubscription through its remove method.
     */
    public static final class ActionRemover extends AtomicBoolean implements Subscription {
        private static final long serialVersionUID = 247232374289553518L;
        public final ScheduledAction parent;
        public final CompositeSubscription composite;

        public ActionRemover(ScheduledAction parent, CompositeSubscription composite) {
            this.parent = parent;
            this.composite = composite;
        }

        @Override
        public boolean isUnsubscribed() {
            return parent.isUnsubscribed();
        }

        @Override
        public void unsubscribe() {
            if (compareAndSet(false, true)) {
                composite.remove(parent);
            }
        }
    }
}
