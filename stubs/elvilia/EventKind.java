package elvilia;

import java.lang.reflect.Method;

/** Part of the EventBus replacement: one subscriber method. */
public final class EventKind {
    public final Object subscriber;
    public final Method method;

    public EventKind(Object subscriber, Method method) {
        this.subscriber = subscriber;
        this.method = method;
    }
}
