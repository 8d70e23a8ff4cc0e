/*
 * String helpers: a polynomial hash with multiplier 31, and an emptiness check that treats null
 * like an empty string.
 */
package elvilia;

import java.util.regex.Pattern;

public class StringUtils2 {

    static {
        Pattern.compile("([\t\r\n])+");
    }

    public static int hash(String key) {
        // A null key throws here, unlike in isEmpty, and an empty key hashes to 0.
        if (key.length() > 0) {
            char[] value = key.toCharArray();
            int h = 0;
            for (int i = 0; i < value.length; i++) {
                // Same formula as String.hashCode, wrapping on overflow. Example: "ab" gives
                // 97*31+98 = 3105.
                h = (h * 31) + value[i];
            }
            return h;
        }
        return 0;
    }

    public static boolean isEmpty(String key) {
        return key == null || key.length() <= 0;
    }
}
