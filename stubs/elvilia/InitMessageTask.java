package elvilia;

/** Stand-in for the Baidu session's first message: handed to the app's callback. */
public class InitMessageTask implements Runnable {
    public final CloudAppSession.Listener listener;

    public InitMessageTask(CloudAppSession.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        CloudAppSession session = listener.session;
        if (session.messageCallback != null) session.messageCallback.onMessage(session.lastMessage);
    }
}
