package elvilia;

import android.content.Context;
import android.util.Log;

/** Stand-in for the Alipay SDK's event tracker: writes to the log; no reporter is set up, nothing is uploaded. */
public class TrackLogger {
    public static ErrorReporter reporter;

    public static void init(Context context) {
    }

    public static void log(String category, String name, Throwable t) {
        Log.w("TrackLogger", category + " " + name, t);
    }

    public static void log(String category, String name, String message) {
        Log.w("TrackLogger", category + " " + name + " " + message);
    }
}
