/*
 * Checks the input filter that keeps Chinese characters, letters and digits and removes other
 * characters.
 */
package com.raldeto.maiysdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.text.InputFilter;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChineseNumEnglishFilterTest {

    @Test
    public void keepsChineseLettersAndDigitsAndDropsTheRest() {
        EditText edit = new EditText(RuntimeEnvironment.getApplication());
        edit.setFilters(new InputFilter[]{new ChineseNumEnglishFilter()});
        // The space, underscore and exclamation mark are dropped, while the full-width comma is
        // kept.
        edit.setText("小号a1 _!号，");
        assertEquals("小号a1号，", edit.getText().toString());
        // Input with nothing to remove gives null, which tells InputFilter to accept the text
        // unchanged.
        assertNull(new ChineseNumEnglishFilter().filter("ab9", 0, 3, null, 0, 0));
    }
}
