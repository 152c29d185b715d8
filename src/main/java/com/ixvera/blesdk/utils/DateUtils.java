/*
 * Formats durations as clock-style strings for display.
 */
package com.ixvera.blesdk.utils;

public final  class DateUtils {

    public static String millseconds2Time(int milseconds) {
        int seconds = milseconds / 1000;
        // The millisecond remainder is added as three digits; for example, 61234 gives 01:01.234.
        return seconds2Time(seconds) + String.format(".%03d", milseconds % 1000);
    }

    public static String seconds2Time(int seconds) {
        String retTime       = "00:00";
        int    hours         = 0;
        int    minutes       = 0;
        int    secondsOfMinu = 0;
        if (seconds <= 0) {
            return retTime;
        }
        // For example, 3725 seconds gives hours 1, minutes 2 and seconds 5, printed as 01:02:05.
        // Without hours only mm:ss is shown, and from 99 hours on (356400 seconds) the text is
        // fixed at 99:59:59.
        hours               = seconds / 3600;
        minutes             = (seconds % 3600) / 60;
        secondsOfMinu = seconds % 60;
        if (hours == 0) {
            retTime = String.format("%02d:%02d", minutes, secondsOfMinu);
        } else if (hours < 99) {
            retTime = String.format("%02d:%02d:%02d", hours, minutes, secondsOfMinu);
        } else {
            //超过99小时按99:59:59计算
            retTime = "99:59:59";
        }
        return retTime;
    }


}
