// Stand-in for the Android-PickerView library's lunar-calendar helper, computed with ICU's
// ChineseCalendar. Years are Gregorian years (the lunar year that starts in them); months 1-12.
package com.raldeto.maiysdk.util.pickerview.utils;

import android.icu.util.ChineseCalendar;

import java.util.ArrayList;

public final class ChinaDate {

    private static final String[] MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] TENS = {"初", "十", "廿", "三"};
    private static final String[] UNITS = {"十", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    private ChinaDate() {
    }

    private static ChineseCalendar month(int year, int month, boolean leap) {
        ChineseCalendar calendar = new ChineseCalendar();
        calendar.clear();
        calendar.set(ChineseCalendar.EXTENDED_YEAR, year + 2637);
        calendar.set(ChineseCalendar.MONTH, month - 1);
        calendar.set(ChineseCalendar.IS_LEAP_MONTH, leap ? 1 : 0);
        calendar.set(ChineseCalendar.DAY_OF_MONTH, 1);
        return calendar;
    }

    /** The leap month of the year (1-12), 0 if it has none. */
    public static int leapMonth(int year) {
        for (int m = 1; m <= 12; m++) {
            if (month(year, m, true).get(ChineseCalendar.IS_LEAP_MONTH) == 1) {
                return m;
            }
        }
        return 0;
    }

    /** Days of the year's leap month, 0 if it has none. */
    public static int leapDays(int year) {
        int leap = leapMonth(year);
        return leap == 0 ? 0 : month(year, leap, true).getActualMaximum(ChineseCalendar.DAY_OF_MONTH);
    }

    public static int monthDays(int year, int month) {
        return month(year, month, false).getActualMaximum(ChineseCalendar.DAY_OF_MONTH);
    }

    /** The month names of the year, the leap month after the month it repeats. */
    public static ArrayList<String> getMonths(int year) {
        ArrayList<String> months = new ArrayList<>();
        int leap = leapMonth(year);
        for (int m = 1; m <= 12; m++) {
            months.add(MONTHS[m - 1] + "月");
            if (m == leap) {
                months.add("闰" + MONTHS[m - 1] + "月");
            }
        }
        return months;
    }

    /** Day names 初一 ... up to maxDay. */
    public static ArrayList<String> getLunarDays(int maxDay) {
        ArrayList<String> days = new ArrayList<>();
        for (int d = 1; d <= maxDay; d++) {
            days.add(d == 10 ? "初十" : d == 20 ? "二十" : d == 30 ? "三十" : TENS[d / 10] + UNITS[d % 10]);
        }
        return days;
    }
}
