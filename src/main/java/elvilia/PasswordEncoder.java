/*
 * Password helpers: one reads trimmed text from a ClearableEditText, the other hashes a password's
 * UTF-8 bytes with MD5.
 */
package elvilia;

import com.raldeto.maiysdk.util.ClearableEditText;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class PasswordEncoder {

    public static String getTrimmedText(ClearableEditText cet) {
        return cet.getText().toString().trim();
    }

    /**
     * MD5 of the password as 32 lower-case hex digits: the form kept in t_person.
     */
    public static String encode(String password) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8));
            // Signum 1 keeps the digest positive and %032x pads leading zeros, so a digest
            // starting with 0x0a still gives 32 digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // Java platforms are required to provide MD5, so this path is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
