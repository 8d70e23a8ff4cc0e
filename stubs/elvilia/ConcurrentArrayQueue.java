package elvilia;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Stands in for the index fields and slot access of JCTools' SpmcArrayQueue that SpscRingBuffer
 * uses; the indexes are atomics, so no Unsafe is needed.
 */
public abstract class ConcurrentArrayQueue<E> extends ConcurrentCircularArrayQueue<E> {
    public final AtomicLong consumer = new AtomicLong();
    public final AtomicLong producer = new AtomicLong();
    public long producerIndexCache;

    public ConcurrentArrayQueue(int capacity) {
        super(capacity);
    }

    public final long consumerIndex() {
        return consumer.get();
    }

    public final long producerIndex() {
        return producer.get();
    }

    public final boolean casConsumerIndex(long expect, long newValue) {
        return consumer.compareAndSet(expect, newValue);
    }

    public final void setProducerIndex(long index) {
        producer.lazySet(index);
    }

    /**
     * JCTools passes an Unsafe byte offset here; in this stub the offset must be the plain array
     * index.
     */
    public final E readElementPlain(E[] buffer, long offset) {
        return buffer[(int) offset];
    }

    public final void writeElementPlain(E[] buffer, long offset, E e) {
        buffer[(int) offset] = e;
    }
}
