package elvilia;

import android.util.Base64;

import com.raldeto.maiysdk.util.ClearableEditText;

import java.nio.charset.StandardCharsets;

public final class PasswordEncoder {

    /**
     * Returns the field text with surrounding whitespace removed; the field is left unchanged.
     */
    public static String getTrimmedText(ClearableEditText cet) {
        String text = cet.getText().toString();
        String trim = text.trim();
        return trim;

    }

    /**
     * The form a password is kept in the saved-login table t_person: Base64 of its UTF-8 bytes.
     */
    public static String encode(String password) {
        return Base64.encodeToString(password.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
