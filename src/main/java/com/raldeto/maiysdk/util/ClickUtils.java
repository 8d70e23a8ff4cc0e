package com.raldeto.maiysdk.util;

public class ClickUtils {

    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

    /**
     * True when the click may go through: the last one let through is at least a second old.
     */
    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        // The first call passes because lastClickTime starts at 0. Rejected clicks do not move the
        // time.
        if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            return true;
        }
        return false;
    }
}
