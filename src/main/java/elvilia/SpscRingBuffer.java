package elvilia;

/**
 * An empty slot holds null. poll claims slots by CAS on the consumer index, but offer advances the
 * producer index with a plain store, so only one producer may call offer.
 */
public final class SpscRingBuffer<E> extends ConcurrentArrayQueue<E> {

    public SpscRingBuffer(int size) {
        super(size);
    }

    @Override
    public boolean isEmpty() {
        return consumerIndex() == producerIndex();
    }

    @Override
    public E peek() {
        // The cached producer index spares a volatile read until the consumer catches up with the
        // last value seen.
        long producerIndexCache = this.producerIndexCache;
        long currConsumerIndex;
        E e;
        // A null slot means another poll took this index, so the loop reads the consumer index
        // again.
        do {
            currConsumerIndex = consumerIndex();
            // sample consumer index (relaxed ops so can be stale)
            if ((currConsumerIndex >= producerIndexCache)) {
                long currProducerIndex = producerIndex();
                if (currConsumerIndex >= currProducerIndex) {
                    return null;
                } else {
                    this.producerIndexCache = currProducerIndex;
                }
            }
            // load plain is fine since we have emptiness guarantee provided by store release on
            // producer index
            e = readElement(this.buffer, offsetOf(currConsumerIndex));
            // e is not null => currIndex has been produced and is not consumed yet
        } while (null == e);

        return e;
    }

    @Override
    public int size() {
        // Retries until the consumer index is unchanged across the producer read, so the
        // difference comes from a consistent pair.
        long after = consumerIndex();
        while (true) {
            long before = after;
            long currentProducerIndex = producerIndex();
            after = consumerIndex();
            if (before == after) {
                return (int) (currentProducerIndex - after);
            }
        }
    }

    @Override
    public E poll() {
        long producerIndexCache = this.producerIndexCache;
        long currCIndex;
        do {
            currCIndex = consumerIndex();
            // sample consumer index (relaxed as usual)
            if (currCIndex >= producerIndexCache) {
                long currPIndex = producerIndex();
                if (currCIndex >= currPIndex) {
                    return null;
                } else {
                    this.producerIndexCache = currPIndex;
                }
            }
        } while (!casConsumerIndex(currCIndex, currCIndex + 1));

        final long offset = offsetOf(currCIndex);
        final E[] lElementBuffer = this.buffer;
        // load plain, element happens before it's index becomes visible cause of UNSAFE or
        // AtomicLong.lazySet
        final E e = readElementPlain(lElementBuffer, offset);
        // store plain, index will be visible when it is store release, containing a 0 value will
        // not violate queue
        // emptiness invariant.
        writeElementPlain(lElementBuffer, offset, null);
        return e;
    }

    @Override
    public boolean offer(E e) {
        // Null is reserved to mark empty slots.
        if (null == e) {
            throw new NullPointerException("Null is not a valid element");
        }
        final E[] buffer = this.buffer;
        // local load of field to avoid repeated loads after volatile reads
        final long lMask = this.mask;
        final long producerIndex = producerIndex();
        final long offset  = offsetOf(producerIndex);
        // the slot has not yet been cleared by a consumer

        if (null != readElement(buffer, offset)) {
            // the queue is full
            if (producerIndex - consumerIndex() > lMask) {
                // Full when the producer is more than mask slots ahead; with a mask of 7, eight
                // items are queued.
                return false;
            }
            // spin wait for slot to clear, buggers wait freedom
            while (null != readElement(buffer, offset)) {
            }
        }

            // The element is stored before the index advances, so a consumer that sees the new
            // index also sees the element.
            writeElementOrdered(buffer, offset, e);
            // increment the producer index, no need for store atomics
            setProducerIndex(producerIndex + 1);

        return true;
    }

}
