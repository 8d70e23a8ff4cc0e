package com.raldeto.maiysdk.util;

/**
 * Values the SDK shares between its screens while it runs.
 */
public class Constants {

    /** Float-ball icon url. */
    public static String icon;
    /** Cloud phone's name, sent as the "cloud-name" header. */
    public static String cloudName;
    /** Small account to enter after a switch, and its alias. */
    public static String altUsername;
    public static String alias;
    public static String aliasname;
    /** Order of the H5 payment whose status is polled. */
    public static String attach;
    /** Team chat open for this game. */
    public static boolean ischat;
    /**
     * Like the others, a plain static that resets when the process restarts.
     */
    public static boolean mLFloatState;
}
