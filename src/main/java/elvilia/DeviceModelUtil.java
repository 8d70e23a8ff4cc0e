/*
 * Returns the device model trimmed and with all spaces removed, or an empty string when the model
 * is null or blank.
 */
package elvilia;

import android.os.Build;
import android.text.TextUtils;

public final class DeviceModelUtil {
    public static String getModel() {
        final String model = Build.MODEL;
        if (!TextUtils.isEmpty(model)) {
            final String value = model.trim();
            if (!TextUtils.isEmpty(value)) {
                return value.replace(" ", "");
            }
        }
        return "";
    }
}
