package elvilia;

/**
 * Stands in for one of the layers of JCTools' array queues; the ring itself is
 * ConcurrentCircularArrayQueue.
 */
public abstract class PaddedArrayQueue<E> extends ConcurrentCircularArrayQueue<E> {
    public PaddedArrayQueue(int capacity) {
        super(capacity);
    }
}
