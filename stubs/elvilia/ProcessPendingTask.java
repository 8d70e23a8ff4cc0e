package elvilia;

/** Stand-in for the Volcengine channel's register retry start: the handler re-sends the register (what 5) until it is answered. */
public class ProcessPendingTask implements Runnable {
    public final MessageChannel channel;

    public ProcessPendingTask(MessageChannel channel) {
        this.channel = channel;
    }

    @Override
    public void run() {
        channel.handler.sendEmptyMessageDelayed(5, 2000L);
    }
}
