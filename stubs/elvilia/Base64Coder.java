package elvilia;

import android.util.Base64;

/** Stand-in for the Alipay SDK's Base64 decoder. */
public final class Base64Coder {
    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
