package elvilia;

/**
 * Receives messages for the SDK manager callback.
 */
public class MessageForwarder implements MessageListener {
    public final SdkManagerCallback callback;

    public MessageForwarder(SdkManagerCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onMessage(final String location) {
        ArgsHolder argsHolder = new ArgsHolder();
        // Neither the holder nor the location is used; this call only throws if callback is null.
        this.callback.getClass();
    }
}
