package elvilia;

/** Stand-in for the Volcengine channel's end of session start: the channel is ready. */
public class AfterStartTask implements Runnable {
    public final MessageChannel channel;

    public AfterStartTask(MessageChannel channel) {
        this.channel = channel;
    }

    @Override
    public void run() {
        channel.ready = true;
    }
}
