package elvilia;

import android.content.Context;

/** Stand-in for the Alipay security module's collected device info. */
public final class DeviceInfoCache {
    public static String value;

    public static String get(Context context) {
        return value;
    }
}
