package elvilia;

/** Stand-in for the Alipay SDK's tid cipher. The stored tid stays encrypted: nothing here decodes it. */
public final class CryptoUtil {
    public static String decrypt(int mode, String cipher, String key) {
        return null;
    }
}
