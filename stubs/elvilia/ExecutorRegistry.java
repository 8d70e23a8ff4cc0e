package elvilia;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * Stands in for the executor bookkeeping of RxJava 1's NewThreadWorker: cancelled tasks leave the
 * executor's queue at once where the executor can do that, else the executor is registered and
 * purged of them whenever another one is registered.
 */
public final class ExecutorRegistry {
    public static final Map<ScheduledExecutorService, ScheduledExecutorService> executors = new ConcurrentHashMap<>();

    private ExecutorRegistry() {
    }

    public static boolean tryEnableCancelPolicy(ScheduledExecutorService executor) {
        if (executor instanceof ScheduledThreadPoolExecutor) {
            ((ScheduledThreadPoolExecutor) executor).setRemoveOnCancelPolicy(true);
            return true;
        }
        return false;
    }

    public static void registerExecutor(ScheduledThreadPoolExecutor executor) {
        executors.put(executor, executor);
        // RxJava 1 purges the registered executors on a timer; this stub purges them on each
        // register.
        for (ScheduledExecutorService e : executors.keySet()) {
            ((ScheduledThreadPoolExecutor) e).purge();
        }
    }
}
