/*
 * Formats times as text: an epoch-milliseconds string as a full date and time, and a Date as a
 * relative Chinese "time ago" label that falls back to the date after thirty days.
 */
package com.garlevik.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time texts for lists and details.
 */
public class TimeUtil {
    /** millis (epoch milliseconds as text) as yyyy-MM-dd HH:mm:ss. */
    public static String stampToDate(String millis) {
        // Long.parseLong throws NumberFormatException for text that is not a whole number, and a
        // new formatter is built on each call.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(Long.parseLong(millis)));
    }

    /** How long ago date was: 刚刚, N分钟前, N小时前, N天前, or the date itself after a month. */
    public static String getTimeFormatText(Date date) {
        // A date in the future gives a negative diff, which falls under the first check and
        // returns 刚刚.
        long diff = System.currentTimeMillis() - date.getTime();
        long minute = 60 * 1000L, hour = 60 * minute, day = 24 * hour;
        if (diff < minute) {
            return "刚刚";
        }
        if (diff < hour) {
            // Integer division rounds down: a 119-second gap gives 1分钟前, and a 90-minute gap later
            // gives 1小时前.
            return diff / minute + "分钟前";
        }
        if (diff < day) {
            return diff / hour + "小时前";
        }
        if (diff < 30 * day) {
            // 29.9 days shows as 29天前; from exactly 30 days on the plain date is shown instead.
            return diff / day + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }
}
