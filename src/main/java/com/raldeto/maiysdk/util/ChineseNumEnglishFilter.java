/*
 * Input filter that drops every typed or pasted character InputFilterUtils.isValidChar rejects and
 * keeps the rest in order.
 */
package com.raldeto.maiysdk.util;

import android.text.InputFilter;
import android.text.Spanned;

public class ChineseNumEnglishFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder builder = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (InputFilterUtils.isValidChar(c)) {  // 判断是否是汉字、英文或数字
                builder.append(c);
            }
        }
        // Returning null tells Android to accept the source unchanged; for example "ab!" is
        // rejected as typed and "ab" is inserted instead.
        if (builder.length() == end - start) {  // 如果没有过滤任何字符，返回null
            return null;
        } else {  // 返回过滤后的字符串
            return builder;
        }
    }
}
