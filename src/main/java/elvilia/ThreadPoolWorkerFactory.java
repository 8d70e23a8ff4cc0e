/*
 * Scheduler whose workers all draw threads from one ThreadFactory supplied at construction.
 */
package elvilia;

import java.util.concurrent.ThreadFactory;

public final class ThreadPoolWorkerFactory extends Scheduler {
    public final ThreadFactory threadFactory;

    public ThreadPoolWorkerFactory(ThreadFactory threadFactory) {
        this.threadFactory = threadFactory;
    }

    @Override
    public Scheduler.Worker createWorker() {
        // Each call returns a new ThreadFactoryWorker, but every worker shares the same factory.
        return new ThreadFactoryWorker(threadFactory);
    }
}
