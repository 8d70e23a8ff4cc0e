package elvilia;

/**
 * Stands in for one of the layers of JCTools' array queues; the ring itself is
 * ConcurrentCircularArrayQueue.
 */
public abstract class CircularArrayQueue<E> extends ConcurrentCircularArrayQueue<E> {
    public CircularArrayQueue(int capacity) {
        super(capacity);
    }
}
