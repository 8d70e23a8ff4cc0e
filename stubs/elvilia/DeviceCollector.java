package elvilia;

import android.content.Context;

import org.json.JSONObject;

import java.util.Map;

/** Stand-in for the Alipay security module's device collector: keeps the tracking ids it is given as JSON. */
public final class DeviceCollector {
    public static final DeviceCollector instance = new DeviceCollector();

    public static DeviceCollector getInstance(Context context) {
        return instance;
    }

    public void collect(int mode, Map<String, String> tracking, Object callback) {
        DeviceInfoCache.value = new JSONObject(tracking).toString();
    }
}
