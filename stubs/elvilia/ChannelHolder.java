package elvilia;

/** Stand-in for the Baidu cloud-phone channel client: the bound channel, its listener and the error callback. Nothing serves the channel here, so it stays unbound. */
public class ChannelHolder {
    public AppChannel channel;
    public CloudAppListener listener;
    public ErrorCallback callback;

    public interface ErrorCallback {
        void onError(String message);
    }
}
