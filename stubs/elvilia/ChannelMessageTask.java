package elvilia;

/** Stand-in for the Volcengine channel's message delivery on the UI thread. */
public class ChannelMessageTask implements Runnable {
    public final ChannelClient.Listener listener;
    public final String data;

    public ChannelMessageTask(ChannelClient.Listener listener, String data) {
        this.listener = listener;
        this.data = data;
    }

    @Override
    public void run() {
        listener.onMessage(data);
    }
}
