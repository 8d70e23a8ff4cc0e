package elvilia;

import android.util.Log;

/** Stand-in for the Volcengine channel's callback: errors go to the log. */
public class ChannelCallbackImpl implements ChannelCallback {
    public void onError(int code, String message) {
        Log.w("MessageChannel", code + " " + message);
    }
}
