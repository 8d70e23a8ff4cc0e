package elvilia;

/** Stand-in for the Volcengine channel's disconnect: unbound, and the state hears the error. */
public class DisconnectTask implements Runnable {
    public final MessageChannel channel;
    public final int code;

    public DisconnectTask(MessageChannel channel, int code) {
        this.channel = channel;
        this.code = code;
    }

    @Override
    public void run() {
        channel.bound = false;
        channel.state.onError(code);
    }
}
