/*
 * Turns a past Date into a short Chinese relative label by bucketing the gap to now into just now,
 * seconds, minutes, hours, yesterday, days, months or years.
 */
package com.raldeto.maiysdk.util;

import java.util.Date;

public class RelativeDateFormat {

    /**
     * A null date throws NullPointerException; a future date gives a negative gap and so "刚刚". A
     * 50 minute gap is past the 45 minute bucket, has 0 whole hours and shows as 1 hour; from 336
     * days, 11 months / 12 = 0 shows as 1 year.
     */
    public static String format(Date date) {
        // 当前时间毫秒数
        long curTime = new Date().getTime();
        // 要转换的时间毫秒数
        long oldTime = date.getTime();
        // 时间差毫秒数
        long diffTime = curTime - oldTime;
        // 几秒之前
        if (diffTime < 60000L) {
            long l = diffTime / 1000;
            return l <= 30 ? "刚刚" : l + "秒前";
        } else if (diffTime < 2700000L) {
            // 几分钟之前
            long l = diffTime / 1000 / 60;
            return (l > 0 ? l : 1) + "分钟前";
        } else if (diffTime < 86400000L) {
            // 几小时之前
            long l = diffTime / 1000 / 60 / 60;
            return (l > 0 ? l : 1) + "小时前";
        } else if (diffTime < 172800000L) {
            // 昨天
            return "昨天";
        } else if (diffTime < 2592000000L) {
            // 几天之前
            long l = diffTime / 1000 / 60 / 60 / 24;
            return (l > 0 ? l : 1) + "天前";
        } else if (diffTime < 29030400000L) {
            // 几月之前
            long monthTemp = millisToMonths(diffTime);
            return (monthTemp > 0 ? monthTemp : 1) + "月前";
        } else {
            // 几年之前
            long yearTemp = millisToMonths(diffTime) / 12;
            return (yearTemp > 0 ? yearTemp : 1) + "年前";
        }
    }

    /**
     * Uses 30-day months, so 90 days gives 3.
     */
    public static long millisToMonths(long timeMillis) {
        return timeMillis / 1000 / 60 / 60 / 24 / 30;
    }
}
