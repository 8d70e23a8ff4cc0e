package elvilia;

/** Stand-in for the Alipay security module's settings cipher. Its key is not here and nothing decodes the store: no value is written or read back. */
public final class CipherUtil {
    public static String getKey() {
        return null;
    }

    public static String encrypt(String key, String value) {
        return null;
    }

    public static String decrypt(String key, String value) {
        return null;
    }
}
