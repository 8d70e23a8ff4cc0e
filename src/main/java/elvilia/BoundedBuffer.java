/*
 * Abstract queue base that adds a volatile producer index, so its writes are visible to other
 * threads.
 */
package elvilia;

public abstract class BoundedBuffer<E> extends BaseQueue<E> {
    public volatile long producerIndex;

    public BoundedBuffer(int i) {
        super(i);
    }
}
