/*
 * Decides whether one character is allowed in text input: ASCII letters and digits, or a character
 * in one of several CJK blocks.
 */
package com.raldeto.maiysdk.util;

public class InputFilterUtils {
    /**
     * 判断是否是字符
     */
    public static boolean isValidChar(char c) {
        if (Character.toString(c).matches("[a-zA-Z0-9]")) return true;  // 判断是否是数字或字母

        Character.UnicodeBlock block = Character.UnicodeBlock.of(c);  // 获取该字符属于哪种Unicode块
        // Anything outside these blocks is rejected, so ASCII punctuation and spaces fail, while
        // full-width punctuation such as '，' and CJK marks such as '。' pass.
        boolean chineseCharacter = block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B
                || block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS;

        return chineseCharacter;
    }

}
