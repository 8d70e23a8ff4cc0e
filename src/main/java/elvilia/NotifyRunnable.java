/*
 * Hands one message to the listener of the handler's ChannelClient when run, so the delivery can
 * be queued on any thread or executor.
 */
package elvilia;

public class NotifyRunnable implements Runnable {

    public final ChannelClient.ResponseHandler target;
    public final String message;

    public NotifyRunnable(ChannelClient.ResponseHandler target, String message) {
        this.target = target;
        this.message = message;
    }

    @Override public void run() {
        target.client.listener.onMessage(message);
    }
}
