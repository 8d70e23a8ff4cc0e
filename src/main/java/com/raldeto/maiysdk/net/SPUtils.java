/*
 * Wraps one private SharedPreferences file with typed getters and setters, each of which opens it
 * through getSp. Reads return a fixed default when the key is missing: "" for strings, false, 0,
 * or null for objects. Writes use apply, so memory changes at once and the disk write happens
 * later. Objects go through Java serialisation and Base64 to fit a string entry, and both
 * directions print and swallow failures.
 */
package com.raldeto.maiysdk.net;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * The SDK's stored settings: one SharedPreferences file; objects are kept as Base64 Java
 * serialisation, so they must be Serializable.
 */
public class SPUtils {

    /**
     * Every key of the SDK shares this one file, so keys must not collide.
     */
    private static final String FILE_NAME = "maiysdk_share_data";

    private static SharedPreferences getSp(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getSharedStringData(Context context, String key) {
        // The "" default means callers can't tell a missing key from a stored empty string.
        return getSp(context).getString(key, "");
    }

    public static void setSharedStringData(Context context, String key, String value) {
        // apply returns before the write reaches disk, but a following read in this process
        // already sees the new value.
        getSp(context).edit().putString(key, value).apply();
    }

    public static boolean getSharedBooleanData(Context context, String key) {
        return getSp(context).getBoolean(key, false);
    }

    public static void setSharedBooleanData(Context context, String key, boolean value) {
        getSp(context).edit().putBoolean(key, value).apply();
    }

    public static int getSharedIntData(Context context, String key) {
        return getSp(context).getInt(key, 0);
    }

    public static void setSharedIntData(Context context, String key, int value) {
        getSp(context).edit().putInt(key, value).apply();
    }

    /**
     * Null when nothing is stored under the key or it can't be read back.
     */
    public static Object getSharedObjectData(Context context, String key) {
        // A null default, unlike the string getter's "", marks a missing key so it can be told
        // apart from stored data.
        String data = getSp(context).getString(key, null);
        if (data == null) {
            return null;
        }
        try {
            // Decoded with the same Base64 flags the setter encoded with.
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(data, Base64.DEFAULT)));
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void setSharedObjectData(Context context, String key, Object object) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            // Throws NotSerializableException when the object or a field it holds is not
            // Serializable. The catch then stores nothing and the previous value stays.
            out.writeObject(object);
            out.close();
            // DEFAULT encoding inserts line breaks, which the matching decode accepts.
            getSp(context).edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT)).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
