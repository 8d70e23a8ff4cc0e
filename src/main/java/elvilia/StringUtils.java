/*
 * Static string helpers: stack-trace rendering, null-tolerant map lookup and comparison, blank and
 * printable-ASCII checks, SHA-1 hex hashing, and gzip compression with a length prefix encoded as
 * URL-safe Base64. Apart from isNotBlank and sha1 reusing isBlank, the methods are independent of
 * one another.
 */
package elvilia;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

public final class StringUtils {

    public static String stackTraceToString(Throwable e) {
        StringWriter errors = new StringWriter();
        e.printStackTrace(new PrintWriter(errors));
        return errors.toString();
    }

    public static String getOrDefault(Map<String, String> map, String key, String default_value) {
        if (map == null) {
            return default_value;
        }
        String v = map.get(key);
        // A key mapped to null is treated the same as a missing key.
        return v == null ? default_value : v;
    }

    /**
     * Blank means null, empty, or only characters for which Character.isWhitespace is true; e.g. "
     * \t" is blank and " a" is not.
     */
    public static boolean isBlank(String s) {
        if (s == null) { return true;}
        int len = s.length();
        if (len == 0) {
            return true;
        } else {
            for (int i = 0; i < len; i++) {
                if (!Character.isWhitespace(s.charAt(i))) {
                    return false;
                }
            }
            return true;
        }
    }

    public static boolean equalsNullSafe(String s1, String s2) {
        if (s1 == null) {
            return s2 == null;
        }
        return s1.equals(s2);
    }

    public static boolean isNotBlank(String s) {
        return !isBlank(s);
    }

    public static boolean isAsciiPrintable(String input) {
        // getBytes uses the default charset, UTF-8 on Android, so any non-ASCII character yields
        // bytes that are negative as Java bytes and fail the test; only 32 to 126 pass, an empty
        // string returns true and null throws.
        byte[] bytes = input.getBytes();
        for (byte b : bytes) {
            if (b <= 31 || b >= 127) {
                return false;
            }
        }
        return true;
    }

    public static String nullToEmpty(final String str) {
        return str == null ? "" : str;
    }

    public static String sha1(String text) {
        try {
            // Blank input, including null, returns null rather than a hash; any failure while
            // hashing also returns null.
            if (isBlank(text)) {
                return null;
            }
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            md.update(text.getBytes("UTF-8"));
            byte[] digest = md.digest();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < digest.length; i++) {
                // %02x pads each byte to two lowercase hex digits, treating negative bytes as
                // unsigned, so the result is always 40 characters.
                sb.append(String.format("%02x", digest[i]));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static String compressString(String s) {
        String result = "";
        try {
            int srclen = s.length();
            // The prefix holds the String's char count from length(), not the UTF-8 byte count, as
            // 4 little-endian bytes; e.g. length 5 gives 05 00 00 00.
            byte[] srclenData = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(srclen).array();
            // Compressing
            ByteArrayOutputStream os = new ByteArrayOutputStream(srclen);
            GZIPOutputStream gos = new GZIPOutputStream(os);
            gos.write(s.getBytes("UTF-8"));
            // close finishes the gzip stream and writes its trailer; the bytes must be read from
            // os only after this, or the output is incomplete.
            gos.close();
            os.close();
            byte[] result2 = new byte[(os.toByteArray().length+4)];
            System.arraycopy(srclenData, 0, result2, 0, srclenData.length);
            System.arraycopy(os.toByteArray(), 0, result2, srclenData.length, os.toByteArray().length);
            // URL_SAFE swaps + and / for - and _; without NO_PADDING or NO_WRAP the output keeps =
            // padding and contains line breaks.
            result = Base64.encodeToString(result2, Base64.URL_SAFE);
        } catch(Exception e){}

        // On any exception, such as a null s, the empty string set at the start is returned.
        return result;
    }

}
