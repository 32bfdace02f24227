/*
 * Tests whether a date string lies in the future and formats epoch milliseconds. Each call builds
 * its own formatter with the China locale.
 */
package com.velvovio.yj.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SimpleDateFormatUtil {

    /** Whether the date (yyyy-MM-dd) is later than now. */
    public static boolean isNowDate(String date) {
        return isNowDate(date, "yyyy-MM-dd");
    }

    /** Whether the date, read with the pattern, is later than now; a date that does not parse is not. */
    public static boolean isNowDate(String date, String pattern) {
        try {
            // A bare date parses to midnight, so today's date is already before now and gives
            // false; only tomorrow or later gives true.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date).after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }

    public static String timestamp2String(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }
}
