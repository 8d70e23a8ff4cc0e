/*
 * Logs at error level under tag, the last argument, with head followed by tail as the message.
 */
package elvilia;

import android.util.Log;

public final class LogUtil {




    public LogUtil() {
    }

    public static void logError(String head, String tail, String tag) {
        Log.e(tag, head + tail);

    }
}
