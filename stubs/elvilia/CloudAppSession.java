package elvilia;

import android.app.Activity;

/** Stand-in for the Baidu cloud-phone app session: the last message and the app's callback. */
public class CloudAppSession {
    public String lastMessage;
    public MessageListener messageCallback;

    public static class Listener extends CloudAppListener.Stub {
        public CloudAppSession session;
        public Activity activity;
    }
}
