package elvilia;

import android.content.Context;
import android.util.Log;

/** Stand-in for the Alipay security module's session tracking: written to the log, nothing is sent. */
public final class SessionTracker {
    public static void track(Context context, String appName, String key) {
        Log.d("SessionTracker", appName + " key " + (key != null));
    }

    public static void flush(Context context) {
    }
}
