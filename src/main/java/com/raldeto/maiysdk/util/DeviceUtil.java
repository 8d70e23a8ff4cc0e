/*
 * Gathers facts about the game and the device for the SDK: the version name, the channel, a stored
 * advertising id, the game id from manifest metadata, and the OS release and model. It can also
 * save a bitmap to the gallery and render a view into a bitmap. Each method is a static call that
 * does its own read or write, with no state shared between them.
 */
package com.raldeto.maiysdk.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import com.raldeto.maiysdk.net.SPUtils;

public class DeviceUtil {

    /**
     * The game's version name.
     */
    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package gives an empty string instead of an exception.
            return "";
        }
    }

    public static String getChannel(Context context) {
        return Util.getChannel(context);
    }

    /**
     * The device's advertising id, once the SDK has stored one.
     */
    public static String getOaid(Context context) {
        return SPUtils.getSharedStringData(context, "sp_key_oaid");
    }

    public static String getGameId(Context context) {
        return Util.getMetaData(context, "MAIY_GAMEID");
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    public static void saveImageToGallery(Context context, Bitmap bitmap) {
        // The current time in milliseconds goes into the title so repeated saves get distinct
        // names; the description is left empty.
        MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "maiysdk_" + System.currentTimeMillis(), "");
    }

    /**
     * The view as it is drawn now.
     */
    public static Bitmap getCacheBitmapFromView(Context context, View view) {
        // The bitmap takes the view's current size, so the view must already be laid out;
        // createBitmap throws IllegalArgumentException when the width or height is zero.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing through a Canvas backed by the bitmap copies the view's current pixels into it.
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
