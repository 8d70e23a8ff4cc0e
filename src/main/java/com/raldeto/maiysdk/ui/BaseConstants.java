package com.raldeto.maiysdk.ui;

public class BaseConstants {

    /** Length of the panel's slide animations, ms. */
    public static long animDuration = 300L;

    /** Side of the landscape panel, true = right; kept across openings. */
    private static boolean position;

    /**
     * Starts false (left) until set, and is held only in memory, so a new process starts on the
     * left again.
     */
    public static boolean getPosition() {
        return position;
    }

    public static void setPosition(boolean position) {
        BaseConstants.position = position;
    }
}
