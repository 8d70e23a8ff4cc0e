package elvilia;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Alipay security module's key cache: the current keys and one session key per app name. */
public final class KeyStore {
    public static String secret, tid, utdid, appKey, authCode;
    public static final Map<String, String> keys = new HashMap<>();

    public static synchronized void clear() {
        keys.clear();
    }

    public static synchronized boolean isKeyValid(Context context, String appName) {
        return keys.get(appName) != null;
    }

    public static synchronized void save(String appName, String key) {
        keys.put(appName, key);
    }

    public static synchronized String getKey(String appName) {
        return keys.get(appName);
    }
}
