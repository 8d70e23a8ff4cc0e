/*
 * Recyclable event node holding a kind, a payload and a next link. obtain reuses an instance from
 * the shared static pool when one is there, and otherwise allocates a new one.
 */
package elvilia;

import java.util.ArrayList;
import java.util.List;

public final class PooledEvent {
    public static final List<PooledEvent> pool = new ArrayList<>();
    public PooledEvent next;
	public Object value;
	public EventKind kind;

	private PooledEvent(Object value, EventKind kind) {
		this.value = value;
		this.kind = kind;
	}

	// Reuses a pooled instance when one is available
	public static PooledEvent obtain(EventKind kind, Object value) {
		PooledEvent event;
		// The shared list is guarded by its own monitor, so concurrent obtain calls never hand out
		// the same instance.
		synchronized (pool) {
			int size = pool.size();
			if(size>0) {
				// Taking the last element avoids shifting the ArrayList.
				event = pool.remove(size-1);
				event.value = value;
				event.kind = kind;
				// The stale link is cleared so a reused event does not point into an old chain.
				event.next = null;
			} else {
				event = new PooledEvent(value, kind);
			}
		}
		return event;
	}
}
