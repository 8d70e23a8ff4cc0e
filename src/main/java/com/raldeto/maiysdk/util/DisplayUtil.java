/*
 * Converts dp to pixels and reads screen sizes, system bar heights, the app label and the vibrator
 * from a Context. The bar heights come from the framework's own dimen resources, looked up by
 * name, and fall back to 0 when a resource is absent.
 */
package com.raldeto.maiysdk.util;

import android.content.Context;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class DisplayUtil {

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 1dp at density 1.5 gives 1.5
        // + 0.5 = 2.0, so 2; 3dp at density 2.75 gives 8.25 + 0.5 = 8.75, so 8.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(float dpValue, Context context) {
        return dip2px(context, dpValue);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        return getSystemDimen(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return getSystemDimen(context, "navigation_bar_height");
    }

    /**
     * Whole height of the display, system bars included.
     */
    public static int getHeight(Context context) {
        // getRealMetrics fills in the full physical display size, unlike the resource metrics that
        // getScreenHeight reads.
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /**
     * A short vibration.
     */
    public static void shockShort(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            // Vibrates for 50 milliseconds; the null check skips devices where the service is
            // missing.
            vibrator.vibrate(50);
        }
    }

    private static int getSystemDimen(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "dimen", "android");
        // getIdentifier returns 0 for an unknown name, so the height falls back to 0.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
