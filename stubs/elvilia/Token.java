package elvilia;

import android.content.Context;

import java.util.Map;

/** Stand-in for the Alipay security module's device token: the sha1 of tid and utdid, cached. */
public final class Token {
    public static String cached;

    public static synchronized String fetch(Context context, Map params) {
        if (cached == null) {
            cached = StringUtils.sha1(StringUtils.getOrDefault(params, "tid", "") + StringUtils.getOrDefault(params, "utdid", ""));
        }
        return cached;
    }
}
