package com.raldeto.maiysdk.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * The game's SDK settings, given as meta-data of its application in the manifest.
 */
public class Util {

    /**
     * Channel (agent) the game is published under.
     */
    public static String getChannel(Context context) {
        return getMetaData(context, "MAIY_AGENT");
    }

    public static String getAppId(Context context) {
        return getMetaData(context, "MAIY_APPID");
    }

    /**
     * The game's version code, sent as "update-version".
     */
    public static String getUpdateVersion(Context context) {
        try {
            // This is the integer version code, not the version name; a code of 12 gives "12".
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The value as text, "" when absent.
     */
    static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data at all. A numeric value is
            // an Integer or Float and is turned into text, so 100 gives "100".
            Object value = info.metaData == null ? null : info.metaData.get(key);
            return value == null ? "" : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
