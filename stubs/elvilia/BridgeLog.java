package elvilia;

import android.util.Log;

/** Stand-in for the VRVIU bridge's debug log. */
public final class BridgeLog {
    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
