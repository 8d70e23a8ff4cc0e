/*
 * Timeout step for a sent message, run 20 s after the send. It acts only if the frame is still
 * pending: it drops the frame and, when the connection is still up, reports failure to the
 * callback and removes it.
 */
package elvilia;

public class MessageTimeoutTask implements Runnable {
    public final BridgeConnection connection;
    public final StringPair message;

    public MessageTimeoutTask(BridgeConnection connection, StringPair message) {
        this.connection = connection;
        this.message = message;
    }

    @Override // java.lang.Runnable
    public void run() {
        // A frame that was already removed as answered makes this a no-op, so a late timer does
        // not fail a delivered message.
        if (this.connection.pendingMessages.get(this.message.first) != null) {
            this.connection.pendingMessages.remove(this.message.first);
            // While disconnected, the pending frame is dropped but the callback stays registered.
            if (this.connection.connected.get()) {
                BridgeConnection channel = this.connection;
                String mid = this.message.first;
                ResultCallback callback = channel.callbacks.get(mid);
                if (callback != null) {
                    callback.onResult(false, mid);
                    channel.callbacks.remove(mid);
                }
            }
        }
    }
}
