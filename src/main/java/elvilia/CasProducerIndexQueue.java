/*
 * Adds a volatile producer index to the concurrent circular array queue; it is read plainly and
 * changed through an atomic compare-and-swap at its field offset.
 */
package elvilia;

public abstract class CasProducerIndexQueue<E> extends ConcurrentCircularArrayQueue<E>
{
    private volatile long producerIndex;

    public CasProducerIndexQueue(int capacity)
    {
        super(capacity);
    }

    public static final long PRODUCER_INDEX_OFFSET = UnsafeAccess.fieldOffset(CasProducerIndexQueue.class, "producerIndex");

    public final long getProducerIndex()
    {
        return producerIndex;
    }

    public final boolean casProducerIndex(long expect, long newValue)
    {
        // Returns false, leaving the index as it was, when it no longer equals expect.
        return UnsafeAccess.UNSAFE.compareAndSwapLong(this, PRODUCER_INDEX_OFFSET, expect, newValue);
    }

}
