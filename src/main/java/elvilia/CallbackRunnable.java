/*
 * Carries one message to the listener of the handler's client, so the delivery can be handed to
 * any thread or executor that runs Runnables.
 */
package elvilia;

public class CallbackRunnable implements Runnable {

    public final SdkClient.ResponseHandler target;
    public final String message;

    public CallbackRunnable(SdkClient.ResponseHandler target, String message) {
        this.target = target;
        this.message = message;
    }

    @Override public void run() {
        target.client.listener.onMessage(message);
    }
}
