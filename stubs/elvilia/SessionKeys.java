package elvilia;

import java.security.SecureRandom;

/** Stand-in for the Alipay SDK's session key: 24 random characters, the DESede key length DesCipher needs. */
public final class SessionKeys {
    public static String newKey() {
        String chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        SecureRandom random = new SecureRandom();
        StringBuilder key = new StringBuilder();
        for (int i = 0; i < 24; i++) key.append(chars.charAt(random.nextInt(chars.length())));
        return key.toString();
    }
}
