package com.raldeto.maiysdk.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class StringUtil {

    public static boolean isEmpty(String str) {
        // Only null and length 0 count as empty; a string of spaces does not.
        return str == null || str.length() == 0;
    }

    /**
     * Puts the text on the clipboard.
     */
    public static void copyContent(Context context, String content) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The label "text" only describes the clip; content is what gets pasted.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", content));
    }

    /**
     * Puts the text on the clipboard and shows the toast.
     */
    public static void copyContents(Context context, String content, String toast) {
        copyContent(context, content);
        Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
    }

    /**
     * A number with at most one decimal and no trailing zero: "5.0" gives "5", "8.50" gives "8.5".
     */
    public static String getSingleDouble2(String number) {
        // HALF_UP turns 8.45 into 8.5 and 8.44 into 8.4. toPlainString keeps "10.0" as "10" rather
        // than "1E+1". A null or non-numeric string throws.
        return new BigDecimal(number).setScale(1, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }
}
