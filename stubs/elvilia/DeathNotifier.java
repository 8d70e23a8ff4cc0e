package elvilia;

/** Stand-in for the Volcengine channel's reaction to a dead service: the channel is told it disconnected. */
public class DeathNotifier implements Runnable {
    public final MessengerHolder holder;

    public DeathNotifier(MessengerHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        MessageChannel channel = holder.channel;
        if (channel.handler != null) channel.handler.post(new DisconnectTask(channel, 2));
    }
}
