package elvilia;

/**
 * Stands in for one of the layers of JCTools' array queues; the ring itself is
 * ConcurrentCircularArrayQueue.
 */
public abstract class FixedCapacityBase<E> extends ConcurrentCircularArrayQueue<E> {
    public FixedCapacityBase(int capacity) {
        super(capacity);
    }
}
