/*
 * Formats epoch milliseconds as text in the default locale and time zone, using one of the
 * patterns below. Each call makes a new SimpleDateFormat, so that non-thread-safe class is never
 * shared.
 */
package com.raldeto.maiysdk.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    public static final String dateFormat = "yyyy-MM-dd HH:mm";
    public static final String dateFormatMDHM = "MM-dd HH:mm";
    public static final String dateFormatYMD = "yyyy-MM-dd";

    public static String formatData(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
