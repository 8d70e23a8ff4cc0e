package elvilia;

/**
 * Stands in for RxJava 1's ImmediateScheduler: runs each action at once on the calling thread.
 */
public final class ImmediateScheduler extends Scheduler {
    @Override
    public Worker createWorker() {
        return new TrampolineScheduler.InnerCurrentThreadScheduler() {
            @Override
            public Subscription schedule(Action action) {
                if (!isUnsubscribed()) {
                    action.call();
                }
                return Subscriptions.EMPTY;
            }
        };
    }
}
