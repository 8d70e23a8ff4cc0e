package elvilia;

/** Stand-in for the cloud bridges' delivery of a received message: to the VRVIU receiver, or to the Baidu session's callback. */
public class MessageDispatchTask implements Runnable {
    public MessageImpl target;
    public MessageEntry entry;
    public CloudAppSession.Listener listener;
    public String message;

    public MessageDispatchTask(MessageImpl target, MessageEntry entry) {
        this.target = target;
        this.entry = entry;
    }

    public MessageDispatchTask(CloudAppSession.Listener listener, String message) {
        this.listener = listener;
        this.message = message;
    }

    @Override
    public void run() {
        if (target != null && target.receiver != null) {
            target.receiver.onReceive(entry.message.getBytes());
        } else if (listener != null) {
            listener.session.lastMessage = message;
            listener.session.messageCallback.onMessage(message);
        }
    }
}
