/*
 * Formats a millisecond duration as a clock string by splitting it into whole hours, minutes and
 * seconds, and leaves out the hour field when it is zero.
 */
package com.valtatec.clipboardmanager.util;

import java.util.Locale;

public class DatetimeHelper {

    /**
     * Example: 3725000 ms gives 1 hour, then (3725000 - 3600000) / 60000 = 2 minutes, then 5
     * seconds, so "01:02:05"; 125000 ms gives "02:05".
     */
    public static String convertToTime(long millisecond) {
        int hour = (int) (millisecond / (1000 * 60 * 60));
        int minute = (int) ((millisecond - hour * 60 * 60 * 1000) / (1000 * 60));
        int second = (int) ((millisecond - hour * 60 * 60 * 1000 - minute * 60 * 1000) / 1000);

        if (hour > 0) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", hour, minute, second);
        } else {
            return String.format(Locale.getDefault(), "%02d:%02d", minute, second);
        }
    }
}
