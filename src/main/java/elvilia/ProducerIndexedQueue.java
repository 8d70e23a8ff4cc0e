/*
 * Adds a producerIndex counter to the bounded buffer and looks up its field offset by name once,
 * at class load, so the field must keep exactly that name.
 */
package elvilia;

public abstract class ProducerIndexedQueue<E> extends BoundedBuffer2<E> {

    public static final long PRODUCER_INDEX_OFFSET = UnsafeAccess.fieldOffset(ProducerIndexedQueue.class, "producerIndex");

    public long producerIndex;

    public ProducerIndexedQueue(final int capacity) {
        super(capacity);
    }

}
