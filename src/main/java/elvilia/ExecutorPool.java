/*
 * Keeps a fixed set of single-thread scheduled executors and hands them out in round-robin order.
 * The singleton builds the set once in its constructor and publishes it through an atomic
 * reference. nextExecutor and shutdown therefore see either the full array or the shared empty
 * marker. After shutdown, nextExecutor returns an executor that was already shut down at class
 * load.
 */
package elvilia;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicReference;

public final class ExecutorPool implements PoolLifecycle {

    /**
     * Shared by all callers: each call to nextExecutor starts one past this value and wraps to 0
     * at the array length.
     */
    public static int roundRobinIndex;
    public static final NamedThreadFactory threadFactory = new NamedThreadFactory(
            "RxScheduledExecutorPool-");
    public static final ScheduledExecutorService[] EMPTY_POOLS = new ScheduledExecutorService[0];
    /**
     * Zero-core executor that the static block shuts down. It is returned when no pools exist, so
     * any task submitted to it is rejected.
     */
    public static final ScheduledExecutorService SHUTDOWN_POOL = Executors.newScheduledThreadPool(0);
    public static final ExecutorPool INSTANCE;
    public final AtomicReference<ScheduledExecutorService[]> pools = new AtomicReference<>(EMPTY_POOLS);


    static {
        SHUTDOWN_POOL.shutdown();
        INSTANCE = new ExecutorPool();
    }

    private ExecutorPool() {
        super();
        initPools();
    }

    /**
     * Returns a Scheduled {@code ExecutorService} which can be used for scheduling the periodic tasks.
     *
     * @return the next pooled executor in round-robin order, or a shut-down executor when the pool is empty.
     */
    public static ScheduledExecutorService nextExecutor() {
        ScheduledExecutorService[] a = INSTANCE.pools.get();
        if (a == ExecutorPool.EMPTY_POOLS) {
            return SHUTDOWN_POOL;
        }
        // Example with 4 executors and index 3: c becomes 4, wraps to 0, and a[0] is returned.
        int c = roundRobinIndex + 1;
        if (c >= a.length) {
            c = 0;
        }
        roundRobinIndex = c;
        return a[c];
    }

    public void initPools() {
        final int threads = Runtime.getRuntime().availableProcessors();
        // More than 4 processors are halved, then capped at 8. Example: 8 processors give 4
        // executors, 4 give 4, and 32 give 16, capped to 8.
        int size = threads > 4 ? threads / 2 : threads;

        if (size > 8) {
            size = 8;
        }

        final ScheduledExecutorService[] exec = new ScheduledExecutorService[size];
        for (int i = 0; i < size; i++) {
            exec[i] = Executors.newScheduledThreadPool(1, threadFactory);
        }
        // Only a caller that still finds the empty marker installs its array. A caller that loses
        // the race shuts its freshly made executors down at once.
        if (!this.pools.compareAndSet(EMPTY_POOLS, exec)) {
            for (int i = 0; i < size; i++) {
                exec[i].shutdownNow();
            }
        } else {
            for (int i = 0; i < size; i++) {
                ScheduledExecutorService e = exec[i];
                // When ExecutorRegistry.tryEnableCancelPolicy returns false, the executor is
                // passed to registerExecutor instead. shutdown later removes it from
                // ExecutorRegistry.executors.
                if (!ExecutorRegistry.tryEnableCancelPolicy(e)) {
                    if (e instanceof ScheduledThreadPoolExecutor) {
                        ExecutorRegistry.registerExecutor((ScheduledThreadPoolExecutor) e);
                    }
                }
            }
        }
    }

    @Override
    public void shutdown() {
        ScheduledExecutorService[] a;
        // The loop atomically swaps the live array for the empty marker, so only one caller shuts
        // the executors down. A repeated call sees the marker and returns.
        do {
            a = this.pools.get();
            if (a == ExecutorPool.EMPTY_POOLS) {
                return;
            }
        } while (!this.pools.compareAndSet(a, ExecutorPool.EMPTY_POOLS));

        for (ScheduledExecutorService se : a) {
            ExecutorRegistry.executors.remove(se);
            se.shutdownNow();
        }
    }
}
