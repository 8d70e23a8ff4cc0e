/*
 * Queue base that adds a producer index, written through a field offset with an ordered store.
 */
package elvilia;

public abstract class OrderedProducerIndexQueue<E> extends CircularArrayQueue<E> {
    /**
     * The offset is looked up by the field name "producerIndex", so renaming that field breaks it.
     */
    public static final long PRODUCER_INDEX_OFFSET = UnsafeAccess.objectFieldOffset(OrderedProducerIndexQueue.class, "producerIndex");
    private volatile long producerIndex;

    public OrderedProducerIndexQueue(int capacity) {
        super(capacity);
    }

    public final long getProducerIndex() {
        return this.producerIndex;
    }

    /**
     * putOrderedLong is a lazy store: earlier writes become visible before this one, without the
     * cost of a full volatile write.
     */
    public final void setProducerIndexOrdered(long index) {
        UnsafeAccess.UNSAFE.putOrderedLong(this, PRODUCER_INDEX_OFFSET, index);
    }
}
