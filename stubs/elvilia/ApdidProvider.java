package elvilia;

import android.content.Context;

import java.util.HashMap;

/** Stand-in for the Alipay security module's device id: there is no security service here, so there is no apdid. */
public final class ApdidProvider {
    public static String getApdid(Context context, HashMap params) {
        return "";
    }
}
