package elvilia;

/** Stand-in for the Haima cloud message SDK's resend of an unanswered message. */
public class ResendRunnable implements Runnable {
    public final MessageSdkClient client;
    public final SocketMessage message;

    public ResendRunnable(MessageSdkClient client, SocketMessage message) {
        this.client = client;
        this.message = message;
    }

    @Override
    public void run() {
        client.sendMessage(message);
    }
}
