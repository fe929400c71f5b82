/*
 * Creates a new SimpleDateFormat on each call, so no formatter instance is shared between threads.
 * Both directions use the device's default time zone.
 */
package com.garlevik.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as text: yyyy-MM-dd, or yyyy-MM-dd HH:mm with the time.
 */
public class DateFormatUtils {
    private static final String DATE = "yyyy-MM-dd";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm";

    public static String long2Str(long timestamp, boolean withTime) {
        return new SimpleDateFormat(withTime ? DATE_TIME : DATE, Locale.US).format(new Date(timestamp));
    }

    /** The text's time in milliseconds, 0 when it does not parse. */
    public static long str2Long(String dateStr, boolean withTime) {
        try {
            // parse reads only a leading match, so text that also has a time, parsed with withTime
            // false, still yields that day's midnight.
            return new SimpleDateFormat(withTime ? DATE_TIME : DATE, Locale.US).parse(dateStr).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
