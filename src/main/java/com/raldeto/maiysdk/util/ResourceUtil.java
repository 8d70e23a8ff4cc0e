/*
 * Each public getter fixes one resource type ("id", "layout", "mipmap", "drawable", "color" or
 * "style") and passes it with the bare name to getIdentifier. That method resolves the name
 * against the context's own package name. For example, getLayoutId(context, "main") finds the id
 * that R.layout.main would hold in that package. The lookup runs by name at run time, so a
 * misspelled name still compiles and only yields 0.
 */
package com.raldeto.maiysdk.util;

import android.content.Context;

/**
 * Looks the SDK's resources up by name in the context's package; 0 for an unknown name.
 */
public class ResourceUtil {

    public static int getId(Context context, String name) {
        return getIdentifier(context, name, "id");
    }

    public static int getLayoutId(Context context, String name) {
        return getIdentifier(context, name, "layout");
    }

    public static int getMipapId(Context context, String name) {
        return getIdentifier(context, name, "mipmap");
    }

    public static int getDrawableId(Context context, String name) {
        return getIdentifier(context, name, "drawable");
    }

    public static int getColorId(Context context, String name) {
        return getIdentifier(context, name, "color");
    }

    public static int getStyleId(Context context, String name) {
        return getIdentifier(context, name, "style");
    }

    private static int getIdentifier(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
