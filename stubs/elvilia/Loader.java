package elvilia;

/**
 * Stands in for the source that SubscribeAction attaches its subscriber to.
 */
public interface Loader {
    void addCallback(Subscriber<Object> callback);
}
