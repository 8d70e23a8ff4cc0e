/*
 * Returns the device serial, falling back to a string of 24 'f' characters when no serial is
 * available. The first successful read builds a cache record with a generated id, a timestamp and
 * a subscriber or fallback id, saves it through DeviceIdCache and keeps it in memory, so later
 * calls skip the lookup.
 */
package elvilia;

import android.content.Context;
import android.telephony.TelephonyManager;

public class DeviceIdHelper {

    @Deprecated
    public static String getDeviceId(Context context) {
        DeviceIdInfo idCache;
        synchronized (DeviceIdCache.class) {
            // 如果内存中有缓存，直接使用内存缓存
            idCache = DeviceIdCache.cache;
            String subscriberId = null;
            // A null context or an empty serial leaves the cache unset, so the next call tries
            // again.
            if (idCache == null) {
                if (context != null) {
                    synchronized (DeviceIdCache.lock) {
                        String serial = SystemInfoProvider.get(context).getSerial();
                        if (!StringUtils2.isEmpty(serial)) {
                            // Only one trailing newline is removed: "ABC\n" becomes "ABC", but
                            // "ABC\n\n" becomes "ABC\n".
                            if (serial.endsWith("\n")) {
                                serial = serial.substring(0, serial.length() - 1);
                            }
                            idCache = new DeviceIdInfo();
                            long timestamp = System.currentTimeMillis();
                            String idString = IdFactory.createId(context);

                            // Any failure reading the subscriber id is swallowed; an empty or
                            // missing value switches to IdFactory's fallback id.
                            try {
                                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                                if (tm != null) {
                                    subscriberId = tm.getSubscriberId();
                                }
                            } catch (Exception e) { }

                            String fallbackId = StringUtils2.isEmpty(subscriberId) ? IdFactory.createFallbackId() : subscriberId;

                            idCache.cacheId = idString;
                            idCache.deviceId = idString;
                            idCache.timestamp = timestamp;
                            idCache.fallbackId = fallbackId;
                            idCache.serial = serial;
                            DeviceIdCache.save(idCache);
                        } else {
                            idCache = null;
                        }
                    }
                    DeviceIdCache.cache = idCache;
                } else {
                    idCache = null;
                }
            }
        }
        return idCache != null && !StringUtils2.isEmpty(idCache.serial) ? idCache.serial : "ffffffffffffffffffffffff";
    }
}
