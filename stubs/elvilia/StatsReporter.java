package elvilia;

import android.content.Context;
import android.util.Log;

/** Stand-in for the Alipay security module's stats: written to the log, nothing is sent. */
public final class StatsReporter {
    public static void report(Context context, String tid, String utdid, String deviceId) {
        Log.d("StatsReporter", "tid=" + tid + " utdid=" + utdid + " device=" + deviceId);
    }
}
