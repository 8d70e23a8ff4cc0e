package elvilia;

import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Small replacement for the renamed EventBus 2 (greenrobot): subscribers' public one-argument
 * onEvent* methods get each posted event their parameter accepts; onEventMainThread runs on the
 * main thread (queued through DrainingHandler when posted from another thread). A second register
 * of the same subscriber is ignored.
 */
public class EventBus {
    public static final EventBus defaultInstance = new EventBus();
    public final Map<Object, List<EventKind>> subscribers = new IdentityHashMap<>();
    public final DrainingHandler mainPoster = new DrainingHandler(this, Looper.getMainLooper(), 10);

    public static EventBus getDefault() {
        return defaultInstance;
    }

    public static EventBus getInstance() {
        return defaultInstance;
    }

    public synchronized void register(Object subscriber) {
        // A repeated register is ignored here, where EventBus 2 throws EventBusException; it also
        // throws for a subscriber with no onEvent methods, which this stub keeps with an empty
        // list.
        if (subscribers.containsKey(subscriber)) return;
        List<EventKind> kinds = new ArrayList<>();
        for (Method method : subscriber.getClass().getMethods()) {
            if (method.getName().startsWith("onEvent") && method.getParameterTypes().length == 1
                    && !Modifier.isStatic(method.getModifiers())) {
                kinds.add(new EventKind(subscriber, method));
            }
        }
        subscribers.put(subscriber, kinds);
    }

    public synchronized void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(Object event) {
        List<EventKind> matching = new ArrayList<>();
        synchronized (this) {
            for (List<EventKind> kinds : subscribers.values()) {
                for (EventKind kind : kinds) {
                    if (kind.method.getParameterTypes()[0].isInstance(event)) matching.add(kind);
                }
            }
        }
        for (EventKind kind : matching) {
            if (kind.method.getName().equals("onEventMainThread") && Looper.myLooper() != Looper.getMainLooper()) {
                synchronized (mainPoster) {
                    mainPoster.queue.enqueue(PooledEvent.obtain(kind, event));
                    if (!mainPoster.running) {
                        mainPoster.running = true;
                        mainPoster.sendMessage(mainPoster.obtainMessage());
                    }
                }
            } else {
                // onEventBackgroundThread and onEventAsync run here on the posting thread, unlike
                // EventBus 2, which hands them to background threads.
                invoke(kind, event);
            }
        }
    }

    public void send(Object event) {
        post(event);
    }

    /** Delivers a queued PooledEvent and returns it to the pool; other queue entries carry no subscriber. */
    public void dispatch(Object pending) {
        if (!(pending instanceof PooledEvent)) return;
        PooledEvent event = (PooledEvent) pending;
        EventKind kind = event.kind;
        Object value = event.value;
        event.kind = null;
        event.value = null;
        synchronized (PooledEvent.pool) {
            PooledEvent.pool.add(event);
        }
        if (kind != null) invoke(kind, value);
    }

    public void invoke(EventKind kind, Object event) {
        try {
            kind.method.invoke(kind.subscriber, event);
        } catch (InvocationTargetException e) {
            throw new SdkException("Invoking " + kind.method + " failed", e.getCause());
        } catch (IllegalAccessException e) {
            throw new SdkException(e);
        }
    }
}
