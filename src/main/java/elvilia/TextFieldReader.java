/*
 * readText only calls getText. Both return a String of the text at call time, so later typing does
 * not change it.
 */
package elvilia;

import android.widget.EditText;

/**
 * A field's text as typed, untrimmed.
 */
public final class TextFieldReader {

    public static String getText(EditText editText) {
        return editText.getText().toString();
    }

    public static String readText(EditText editText) {
        return getText(editText);
    }
}
