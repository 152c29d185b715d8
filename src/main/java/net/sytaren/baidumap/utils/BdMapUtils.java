package net.sytaren.baidumap.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;

import java.util.Calendar;
import java.util.Locale;

/**
 * How the navigation panels word distances and times. A distance is "value/unit" ("850/米",
 * "1.2/公里"); a remaining time is "value/unit", or "hours/小时-minutes/分钟" once it reaches an hour.
 */
public final class BdMapUtils {
    private BdMapUtils() {
    }

    /** "850/米" below 1 km, "1.2/公里" below 10 km, whole kilometres above. */
    public static String getFormatNaviDistance(Context context, int meters) {
        if (meters < 0) {
            meters = 0;
        }
        if (meters < 1000) {
            return meters + "/米";
        }
        if (meters < 10000) {
            String km = String.format(Locale.CHINA, "%.1f", meters / 1000f);
            if (km.endsWith(".0")) {
                km = km.substring(0, km.length() - 2);
            }
            return km + "/公里";
        }
        return Math.round(meters / 1000f) + "/公里";
    }

    /** The round screen's distance, split as getFormatNaviDistance. */
    public static String getFormatNaviDistanceByCycle(Context context, int meters) {
        return getFormatNaviDistance(context, meters);
    }

    /** The round screen's distance as one word ("1.2公里"). */
    public static String getNaviFormatDistanceByCycle(Context context, int meters) {
        return getFormatNaviDistance(context, meters).replace("/", "");
    }

    /** Whole hours of the remaining seconds (a started minute counts). */
    public static int getHour(int seconds) {
        return totalMinutes(seconds) / 60;
    }

    /** Minutes past the whole hours of the remaining seconds (a started minute counts). */
    public static int getMinute(int seconds) {
        return totalMinutes(seconds) % 60;
    }

    /** "25/分钟", or "1/小时-5/分钟" from an hour on; withMinute false drops the minutes part then. */
    public static String getCarNaviFormatTime(Context context, int seconds, boolean withMinute) {
        int hour = getHour(seconds);
        int minute = getMinute(seconds);
        if (hour == 0) {
            return minute + "/分钟";
        }
        return withMinute ? hour + "/小时-" + minute + "/分钟" : hour + "/小时";
    }

    /** The clock time ("HH:mm") of arrival after the remaining seconds. */
    public static String getFormatArriveTime(int seconds) {
        Calendar arrive = Calendar.getInstance();
        arrive.add(Calendar.SECOND, Math.max(0, seconds));
        return String.format(Locale.CHINA, "%02d:%02d", arrive.get(Calendar.HOUR_OF_DAY), arrive.get(Calendar.MINUTE));
    }

    /**
     * "value/unit" then suffix: the value bold in firstSize and firstColor, the unit in
     * secondSize and secondColor, the suffix in suffixSize and suffixColor (sizes in pixels).
     * Without a "/", the whole text is the value.
     */
    public static SpannableStringBuilder buildCrossDistance(String content, int firstSize, int firstColor,
                                                            int secondSize, int secondColor,
                                                            String suffix, int suffixSize, int suffixColor) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String[] split = content == null ? new String[]{""} : content.split("/");
        append(builder, split[0], Typeface.BOLD, firstSize, firstColor);
        if (split.length > 1) {
            append(builder, split[1], Typeface.NORMAL, secondSize, secondColor);
        }
        if (suffix != null) {
            append(builder, suffix, Typeface.NORMAL, suffixSize, suffixColor);
        }
        return builder;
    }

    private static void append(SpannableStringBuilder builder, String text, int style, int size, int color) {
        SpannableString part = new SpannableString(text);
        part.setSpan(new TextAppearanceSpan(null, style, size, ColorStateList.valueOf(color), null),
                0, part.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(part);
    }

    private static int totalMinutes(int seconds) {
        return (Math.max(0, seconds) + 59) / 60;
    }
}
