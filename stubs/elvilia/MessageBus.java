package elvilia;

/** Part of the EventBus replacement: another name of the default bus. */
public final class MessageBus {
    public static EventBus getInstance() {
        return EventBus.getDefault();
    }
}
