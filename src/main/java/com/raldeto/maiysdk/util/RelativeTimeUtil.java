package com.raldeto.maiysdk.util;

import java.util.Date;

public class RelativeTimeUtil {

    /**
     * Relative time such as "3分钟前", from RelativeDateFormat.
     */
    public static String formatDateStr(long millis) {
        // millis are epoch milliseconds, the unit Date takes.
        return RelativeDateFormat.format(new Date(millis));
    }
}
