/*
 * Abstract CircularArrayQueue subtype whose constructor just passes the capacity to its
 * superclass.
 */
package elvilia;

public abstract class BoundedBuffer2<E> extends CircularArrayQueue<E>  {
    public BoundedBuffer2(int capacity) {
        super(capacity);
    }
}
