package elvilia;

public abstract class FixedCapacityQueue<E> extends ProducerIndexedQueue<E> {
    /**
     * The capacity goes unchanged to ProducerIndexedQueue; this class adds nothing else.
     */
    public FixedCapacityQueue(int capacity) {
        super(capacity);
    }
}
