package elvilia;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

/**
 * Stands in for RxJava 1's NewThreadWorker: runs the scheduled actions in order on one thread of
 * its own; unsubscribing cancels the pending ones and stops the thread.
 */
public class ThreadFactoryWorker extends Scheduler.Worker {
    public final ScheduledExecutorService executor;
    public final CompositeSubscription subscriptions = new CompositeSubscription();

    public ThreadFactoryWorker(ThreadFactory threadFactory) {
        this(Executors.newScheduledThreadPool(1, threadFactory));
    }

    public ThreadFactoryWorker(ScheduledExecutorService executor) {
        this.executor = executor;
    }

    @Override
    public Subscription schedule(Action action) {
        if (subscriptions.unsubscribed) {
            return Subscriptions.EMPTY;
        }
        ScheduledAction scheduled = new ScheduledAction(action, subscriptions);
        subscriptions.add(scheduled);
        scheduled.subscriptions.add(scheduled.new FutureSubscription(executor.submit(scheduled)));
        return scheduled;
    }

    @Override
    public void unsubscribe() {
        subscriptions.unsubscribe();
        executor.shutdownNow();
    }

    @Override
    public boolean isUnsubscribed() {
        return subscriptions.unsubscribed;
    }
}
