package elvilia;

import android.os.SystemClock;

/** Stand-in for the Alipay security module's clock: the wall time of the last boot. */
public final class TimeSource {
    public static final TimeSource instance = new TimeSource();

    public static long bootTime() {
        return System.currentTimeMillis() - SystemClock.elapsedRealtime();
    }
}
