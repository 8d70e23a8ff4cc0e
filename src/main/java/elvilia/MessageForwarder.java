package elvilia;

/**
 * Receives messages for the SDK manager callback.
 */
public class MessageForwarder implements MessageListener {
    public final SdkManagerCallback model;

    public MessageForwarder(SdkManagerCallback callback) {
        this.model = callback;
    }

    @Override
    public void onMessage(final String location) {
        ArgsHolder argsHolder = new ArgsHolder();
        // Neither the holder nor the location is used; this call only throws if model is null.
        this.model.getClass();
    }
}
