package elvilia;

import android.content.Context;

import com.unionpay.UPPayWapActivity;

/** Stand-in for the UnionPay WAP plugin's shared state: the pay answer stays "cancel" unless the page reports another. */
public final class PayConstants {
    public static String result = "cancel";
    public static Context context;

    public static Object getConfig() {
        return null;
    }

    public static String buildResult(UPPayWapActivity activity, boolean success, String code) {
        return (success ? "success" : "fail") + ":" + code;
    }
}
