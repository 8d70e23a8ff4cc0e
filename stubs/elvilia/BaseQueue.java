package elvilia;

/**
 * Stands in for one of the layers of JCTools' array queues; the ring itself is
 * ConcurrentCircularArrayQueue.
 */
public abstract class BaseQueue<E> extends ConcurrentCircularArrayQueue<E> {
    public BaseQueue(int capacity) {
        super(capacity);
    }
}
