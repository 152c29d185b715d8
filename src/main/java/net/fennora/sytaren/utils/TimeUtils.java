package net.fennora.sytaren.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /**
     * date begins with today's date, as yyyy-MM-dd or yyyyMMdd.
     */
    public static boolean isToday(String date) {
        if (date == null) {
            return false;
        }
        Date now = new Date();
        return date.startsWith(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now))
                || date.startsWith(new SimpleDateFormat("yyyyMMdd", Locale.US).format(now));
    }
}
