package elvilia;

/** Stand-in for the cloud channels' message listener; the channels call one name or the other. */
public interface MessageListener {
    default void onMessage(String message) {
    }

    default void onReceiveMessage(String message) {
    }
}
