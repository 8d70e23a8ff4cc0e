package elvilia;

/** Part of the EventBus replacement: the posters' queue of PooledEvents. */
public final class EventQueue {
    public PooledEvent head;
    public PooledEvent tail;

    /**
     * Null is accepted here; EventBus's PendingPostQueue throws on null.
     */
    public synchronized void enqueue(PooledEvent event) {
        if (tail != null) {
            tail.next = event;
        } else {
            head = event;
        }
        tail = event;
        notifyAll();
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T poll() {
        PooledEvent event = head;
        if (event != null) {
            head = event.next;
            if (head == null) tail = null;
        }
        return (T) event;
    }
}
