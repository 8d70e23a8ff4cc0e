package elvilia;

/**
 * Stands in for RxJava 1's SchedulerLifecycle, as far as ExecutorPool implements it.
 */
public interface PoolLifecycle {
    void shutdown();
}
