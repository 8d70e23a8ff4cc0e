package elvilia;

/**
 * Stands in for the producer of RxJava 1's OperatorObserveOn: adds the child's requests to the
 * queue subscriber's demand and starts a drain.
 */
public final class ObserveOnProducer {
    public final OperatorObserveOn.ObserveOnQueueSubscriber<?> parent;

    public ObserveOnProducer(OperatorObserveOn.ObserveOnQueueSubscriber<?> parent) {
        this.parent = parent;
    }

    public void request(long n) {
        if (n > 0) {
            parent.requested.getAndUpdate(r -> addCap(r, n));
            parent.schedule();
        }
    }

    /** Sum of two non-negative demands, Long.MAX_VALUE (unbounded) on overflow. */
    public static long addCap(long a, long b) {
        long sum = a + b;
        return sum < 0 ? Long.MAX_VALUE : sum;
    }
}
