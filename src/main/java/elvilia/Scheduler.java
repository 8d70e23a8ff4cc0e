/*
 * Abstract scheduler whose workers schedule actions and can themselves be unsubscribed. now
 * reports wall-clock milliseconds.
 */
package elvilia;

import java.util.concurrent.TimeUnit;

public abstract class Scheduler {

    public abstract static class Worker implements Subscription {

        public abstract Subscription schedule(Action action);
    }

    static {
        TimeUnit.MINUTES.toNanos(Long.getLong("rx.scheduler.drift-tolerance", 15L));
    }

    public abstract Worker createWorker();

    public long now() {
        return System.currentTimeMillis();
    }
}
