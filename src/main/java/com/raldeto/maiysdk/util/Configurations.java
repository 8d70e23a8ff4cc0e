/*
 * Picks the app's external Downloads folder for APK files, and falls back to a Download folder in
 * internal storage when getExternalFilesDir returns null because external storage is unavailable.
 */
package com.raldeto.maiysdk.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class Configurations {

    /**
     * Where downloaded APKs go, ending in "/".
     */
    public static String getInstallDirectoryPath(Context context) {
        File directory = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (directory == null) {
            directory = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        return directory.getAbsolutePath() + "/";
    }
}
