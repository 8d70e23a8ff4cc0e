package elvilia;

import android.content.Context;
import android.os.Build;

/** Stand-in for the UTDID system info: the device serial. */
public final class SystemInfoProvider {
    public static final SystemInfoProvider instance = new SystemInfoProvider();

    public static SystemInfoProvider get(Context context) {
        return instance;
    }

    public String getSerial() {
        return Build.SERIAL;
    }
}
