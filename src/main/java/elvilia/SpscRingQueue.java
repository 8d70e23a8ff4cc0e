/*
 * Bounded ring queue that uses each buffer slot as its own state: a null slot is free and a
 * non-null slot holds an element. offer and poll advance their own index with a plain read and an
 * ordered write through Unsafe, with no compare-and-set, so each side relies on one calling
 * thread. isEmpty and size read both indexes with volatile loads.
 */
package elvilia;

public final class SpscRingQueue<E> extends SpscRingQueueBase<E> {
    public SpscRingQueue(int capacity) {
        super(capacity);
    }

    public final long getConsumerIndex() {
        return UnsafeHolder.UNSAFE.getLongVolatile(this, ConsumerIndexFields.CONSUMER_INDEX_OFFSET);
    }

    public final long getProducerIndex() {
        return UnsafeHolder.UNSAFE.getLongVolatile(this, ProducerIndexFields.PRODUCER_INDEX_OFFSET);
    }

    public final void setConsumerIndexOrdered(long index) {
        UnsafeHolder.UNSAFE.putOrderedLong(this, ConsumerIndexFields.CONSUMER_INDEX_OFFSET, index);
    }

    public final void setProducerIndexOrdered(long index) {
        UnsafeHolder.UNSAFE.putOrderedLong(this, ProducerIndexFields.PRODUCER_INDEX_OFFSET, index);
    }

    @Override
    public boolean isEmpty() {
        return getProducerIndex() == getConsumerIndex();
    }

    @Override
    public boolean offer(E e) {
        if (e == null) {
            throw new NullPointerException("null elements not allowed");
        }
        E[] buffer = this.buffer;
        long offset = calcElementOffset(this.producerIndex);
        if (loadElement(buffer, offset) != null) {
            return false;
        }
        storeElement(buffer, offset, e);
        setProducerIndexOrdered(this.producerIndex + 1);
        return true;
    }

    @Override
    public E poll() {
        long offset = calcElementOffset(this.consumerIndex);
        E[] buffer = this.buffer;
        E e = loadElement(buffer, offset);
        if (e == null) {
            return null;
        }
        storeElement(buffer, offset, null);
        setConsumerIndexOrdered(this.consumerIndex + 1);
        return e;
    }

    @Override
    public E peek() {
        long offset = calcElementOffset(this.consumerIndex);
        return loadElement(this.buffer, offset);
    }

    @Override
    public int size() {
        // re-read until the consumer index is stable around the producer read
        long currentConsumerIndexBeforeCheck;
        long after = getConsumerIndex();
        while (true) {
            currentConsumerIndexBeforeCheck = after;
            long currentProducerIndex = getProducerIndex();
            after = getConsumerIndex();
            if (currentConsumerIndexBeforeCheck == after) {
                // Example: consumer 5, producer 9, consumer still 5 gives 4; had the consumer
                // moved between the two reads, the loop would try again.
                return (int) (currentProducerIndex - after);
            }
        }
    }
}
