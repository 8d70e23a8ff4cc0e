/*
 * Process-wide holder for a device identifier, token and SDK type string, with helpers for a
 * package-based user agent and a time-plus-random id.
 */
package elvilia;

import android.content.Context;

import java.util.Random;

public final class SdkInfo {
    public static SdkInfo instance;
    public String apdid;
    public String sdkType = "sdk-and-lite";
    public String token;

    private SdkInfo() {
    }

    /**
     * Lazily creates the one instance under the class lock, so concurrent first calls share a
     * single object.
     */
    public static synchronized SdkInfo getInstance() {
        SdkInfo sdkInfo;
        synchronized (SdkInfo.class) {
            if (instance == null) {
                instance = new SdkInfo();
            }
            sdkInfo = instance;
        }
        return sdkInfo;
    }

    /**
     * For example, package com.example.app at versionCode 12 gives "(com.example.app;12)". A null
     * context or a lookup failure gives "".
     */
    public static String getUserAgent(Context context) {
        if (context != null) {
            try {
                String packageName = context.getPackageName();
                return "(" + packageName + ";" + context.getPackageManager().getPackageInfo(packageName, 0).versionCode + ")";
            } catch (Exception unused) {
            }
        }
        return "";
    }

    /**
     * The hex of the current millis is followed by a 4-digit random number from 1000 to 9999. Hex
     * "1a2b" and 4821 give "1a2b4821".
     */
    public static String generateId() {
        String hexString = Long.toHexString(System.currentTimeMillis());
        return hexString + (new Random().nextInt(9000) + 1000);
    }
}
