/*
 * Queue base class that adds a volatile consumer index. The index is read directly and updated by
 * compare-and-swap through a field offset resolved once at class load.
 */
package elvilia;

public abstract class ConsumerIndexedQueue<E> extends PaddedArrayQueue<E> {
    private volatile long consumerIndex;

    public static final long CONSUMER_INDEX_OFFSET = UnsafeAccess.addressOf(ConsumerIndexedQueue.class, "consumerIndex");

    /**
     * Writes only if the index still equals expect; returns false without writing when another
     * thread moved it first.
     */
    public final boolean compareAndSetConsumerIndex(long expect, long newValue) {
        return UnsafeAccess.UNSAFE.compareAndSwapLong(this, CONSUMER_INDEX_OFFSET, expect, newValue);
    }

    public final long getConsumerIndex() {
        return consumerIndex;
    }

    public ConsumerIndexedQueue(int capacity) {
        super(capacity);
    }
}
