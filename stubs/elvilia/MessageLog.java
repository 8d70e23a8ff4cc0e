package elvilia;

import android.util.Log;

/** Stand-in for the VRVIU bridge's log switch and format. */
public final class MessageLog {
    public static boolean enabled;

    public static void d(String tag, String message) {
        if (enabled) Log.d("lpMessage", format(tag, message));
    }

    public static String format(String tag, String message) {
        return "[" + tag + "] " + message;
    }
}
