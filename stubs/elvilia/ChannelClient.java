package elvilia;

import android.app.Activity;
import android.util.Log;

/** Stand-in for the Volcengine channel's client side: its listener gets the channel's messages. */
public class ChannelClient {
    public MessageListener listener;

    public static class Listener extends ChannelCallbackImpl {
        public Activity activity;
        public ChannelClient client;

        public void onConnectFailed() {
            Log.w("MessageChannel", "connect failed");
        }

        public void onMessage(String data) {
            if (client != null && client.listener != null) client.listener.onMessage(data);
        }

        public interface ExtraHandler extends ChannelBinder {
            void onExtra(int code, String content);
        }
    }

    public static class ResponseHandler {
        public ChannelClient client;
    }
}
