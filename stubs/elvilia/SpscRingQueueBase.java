package elvilia;

/**
 * Stands in for the fields and slot access of JCTools' SpscArrayQueue that SpscRingQueue uses.
 */
public abstract class SpscRingQueueBase<E> extends ConcurrentCircularArrayQueue<E> {
    public volatile long producerIndex;
    public volatile long consumerIndex;

    public SpscRingQueueBase(int capacity) {
        super(capacity);
    }

    public final long calcElementOffset(long index) {
        return offsetOf(index);
    }

    public final E loadElement(E[] buffer, long offset) {
        return readElement(buffer, offset);
    }

    public final void storeElement(E[] buffer, long offset, E e) {
        writeElementOrdered(buffer, offset, e);
    }
}
