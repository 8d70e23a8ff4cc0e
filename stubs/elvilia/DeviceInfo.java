package elvilia;

import android.content.Context;
import android.telephony.TelephonyManager;

/** Stand-in for the Alipay SDK's device info: imei and imsi from TelephonyManager, "" when not allowed. */
public final class DeviceInfo {
    public String imei = "";
    public String imsi = "";

    public DeviceInfo() {
    }

    public static DeviceInfo of(Context context) {
        DeviceInfo info = new DeviceInfo();
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            info.imsi = StringUtils.nullToEmpty(tm.getSubscriberId());
            info.imei = StringUtils.nullToEmpty(tm.getDeviceId());
        } catch (Exception ignore) {
        }
        return info;
    }

    public String getImei() {
        return imei;
    }

    public String getImsi() {
        return imsi;
    }

    public static String toKey(Context context) {
        return of(context).getImei();
    }
}
