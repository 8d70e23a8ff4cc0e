/*
 * Small file helpers: hands an APK to the system installer, and checks or deletes a path,
 * returning the result of the File call.
 */
package com.raldeto.maiysdk.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class FileUtil {

    /**
     * Hands the downloaded APK to the system installer.
     */
    public static void installApk(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        // NEW_TASK lets a non-Activity context start the installer, and the grant flag lets the
        // installer read the file URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    public static boolean Isfile(String path) {
        return new File(path).isFile();
    }

    public static boolean deleteFile(String path) {
        return new File(path).delete();
    }
}
