package elvilia;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Iterator;

/**
 * Stands in for JCTools' ConcurrentCircularArrayQueue: a ring of slots, its capacity rounded up
 * to a power of two, read with volatile loads and written with ordered stores. Not iterable.
 */
public abstract class ConcurrentCircularArrayQueue<E> extends PriorityQueueBase<E> {
    public static final VarHandle SLOTS = MethodHandles.arrayElementVarHandle(Object[].class);
    public final long mask;
    public final E[] buffer;

    @SuppressWarnings("unchecked")
    public ConcurrentCircularArrayQueue(int capacity) {
        int size = 1;
        while (size < capacity) {
            size <<= 1;
        }
        mask = size - 1;
        buffer = (E[]) new Object[size];
    }

    public final long offsetOf(long index) {
        return index & mask;
    }

    @SuppressWarnings("unchecked")
    public final E readElement(E[] buffer, long offset) {
        return (E) SLOTS.getVolatile(buffer, (int) offset);
    }

    public final void writeElementOrdered(E[] buffer, long offset, E e) {
        SLOTS.setRelease(buffer, (int) offset, e);
    }

    @Override
    public Iterator<E> iterator() {
        throw new UnsupportedOperationException();
    }
}
