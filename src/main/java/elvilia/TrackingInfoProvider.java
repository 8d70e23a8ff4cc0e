/*
 * Copies utdid, tid and userId from tracking into a new map, using "" for any missing one, and
 * runs DeviceCollector.collect with that map. It then returns what DeviceInfoCache holds, not a
 * value from collect. The method is static synchronized, so calls to it never overlap.
 */
package elvilia;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class TrackingInfoProvider {

    public static synchronized String collectDeviceInfo(Context appContext, Map<String, String> tracking) {
        Map<String, String> config = new HashMap<String, String>();
        config.put("utdid", StringUtils.getOrDefault(tracking, "utdid", ""));
        config.put("tid", StringUtils.getOrDefault(tracking, "tid", ""));
        config.put("userId", StringUtils.getOrDefault(tracking, "userId", ""));
        DeviceCollector.getInstance(appContext).collect(0, config, null);
        String deviceInfo = DeviceInfoCache.get(appContext);
        return deviceInfo;
    }
}
