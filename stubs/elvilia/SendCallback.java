package elvilia;

/** Stand-in for the Haima cloud message SDK's send result callback. */
public interface SendCallback {
    void onResult(boolean success, String msgId);
}
