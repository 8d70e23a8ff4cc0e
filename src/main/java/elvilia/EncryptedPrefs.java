/*
 * Stores and reads single string values in private SharedPreferences, encrypting with the key from
 * CipherUtil.getKey on write and decrypting with it on read. Both methods lock on the class, so
 * reads and writes made through it never interleave. Bad arguments and any thrown error end
 * quietly: the getter returns null and the setter writes nothing, and the caller gets no sign of
 * the failure.
 */
package elvilia;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public class EncryptedPrefs {
    /**
     * 读取并返回解密后的字符串
     */
    public static String getEncryptedString(Context context, String preferencesName, String key) {
        synchronized (EncryptedPrefs.class) {
            if (context == null
                    || StringUtils.isBlank(preferencesName)
                    || StringUtils.isBlank(key)) {
                return null;
            }
            try {
                SharedPreferences sp = context.getSharedPreferences(preferencesName,
                        Context.MODE_PRIVATE);
                String result = sp.getString(key, "");
                // A missing key reads back as the "" default, so it returns null just like a blank
                // stored value.
                if(StringUtils.isBlank(result)) {
                    return null;
                }
                String realKey = CipherUtil.getKey();
                return CipherUtil.decrypt(realKey, result);
            } catch (Throwable e) {
                return null;
            }

        }
    }

    /**
     * 保存加密后的字符串
     */
    public static void putEncryptedString(Context context, String preferencesName, String key, String value) {
        synchronized (EncryptedPrefs.class) {
            if (StringUtils.isBlank(preferencesName)
                    || StringUtils.isBlank(key)
                    || context == null) {
                return;
            }
            try {
                String realKey = CipherUtil.getKey();
                String realValue = CipherUtil.encrypt(realKey, value);

                HashMap<String, String> putMap = new HashMap<String, String>();
                putMap.put(key, realValue);
                SharedPrefsUtil.putAll(context, preferencesName, putMap);
            } catch (Throwable e) {
            }
        }
    }
}
