package elvilia;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/** Stand-in for the Alipay security module's preferences writer. */
public final class SharedPrefsUtil {
    public static void putAll(Context context, String name, Map<String, String> values) {
        SharedPreferences.Editor editor = context.getSharedPreferences(name, Context.MODE_PRIVATE).edit();
        for (Map.Entry<String, String> entry : values.entrySet()) editor.putString(entry.getKey(), entry.getValue());
        editor.apply();
    }
}
