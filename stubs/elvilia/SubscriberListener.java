package elvilia;

/** Part of the EventBus replacement: a ClassRegistry entry type (no members are used). */
public interface SubscriberListener {
}
