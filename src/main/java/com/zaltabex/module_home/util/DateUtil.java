package com.zaltabex.module_home.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats times for the home cards.
 */
public class DateUtil {

    /** The time in the default time zone, in the SimpleDateFormat pattern, e.g. "MM/dd". */
    public static String longToString(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
