package elvilia;

import android.util.Log;

/** Stand-in for the VRVIU bridge's log sink: the platform log. */
public final class LogSink {
    public static final LogSink instance = new LogSink();

    public void write(int priority, String tag, String message, Throwable t) {
        Log.println(priority, tag, t == null ? message : message + "\n" + Log.getStackTraceString(t));
    }
}
