package elvilia;

/**
 * Stands in for RxJava 1's EventLoopsScheduler: each worker runs its actions on one executor of
 * the shared ExecutorPool, taken round-robin, and skips those that come due after it unsubscribed.
 */
public final class LoopScheduler extends Scheduler {
    @Override
    public Worker createWorker() {
        return new LoopWorker();
    }

    public static final class LoopWorker extends ThreadFactoryWorker {
        public LoopWorker() {
            super(ExecutorPool.nextExecutor());
        }

        @Override
        public Subscription schedule(Action action) {
            return super.schedule(new GuardedCall(this, action::call));
        }

        /** The executor is shared, so it is left running. */
        @Override
        public void unsubscribe() {
            subscriptions.unsubscribe();
        }
    }
}
