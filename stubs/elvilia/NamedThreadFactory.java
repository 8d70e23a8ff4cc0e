package elvilia;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stands in for RxJava 1's RxThreadFactory: daemon threads named by a prefix and a count.
 */
public final class NamedThreadFactory implements ThreadFactory {
    public final String prefix;
    public final AtomicLong count = new AtomicLong();

    public NamedThreadFactory(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread t = new Thread(r, prefix + count.incrementAndGet());
        t.setDaemon(true);
        return t;
    }
}
