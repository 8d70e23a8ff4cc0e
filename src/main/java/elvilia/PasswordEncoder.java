package elvilia;

import com.raldeto.maiysdk.util.ClearableEditText;

public final class PasswordEncoder {

    /**
     * Returns the field text with surrounding whitespace removed; the field is left unchanged.
     */
    public static String getTrimmedText(ClearableEditText cet) {
        String text = cet.getText().toString();
        String trim = text.trim();
        return trim;

    }
}
