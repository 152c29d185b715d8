/*
 * Formats and parses timestamps for display. Fixed-pattern formatters are kept as shared static
 * fields, while methods with one-off or caller-supplied patterns build a new SimpleDateFormat on
 * each call. All use the default locale and, apart from getFormatDateUtc, the default time zone.
 * Other helpers read current calendar fields, shift dates by months, turn second counts into clock
 * strings, and choose a relative label (clock time, yesterday, weekday or full date) for a past
 * time.
 */
package com.pelnorex.thinkride.util;

import android.app.Notification;
import android.content.Context;

import com.pelnorex.thinkride.R;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 时间工具类
 */
public class TimeUtil {
    /**
     * Public, non-final statics shared by every method that uses them; reassigning one changes
     * output everywhere in the app.
     */
    public static SimpleDateFormat FORMAT_DATETIME =
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    public static SimpleDateFormat FORMAT_DATETIME_WITHOUT_SECOND =
            new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

    public static SimpleDateFormat FORMAT_DATE = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    public static SimpleDateFormat FORMAT_DATE_ZH = new SimpleDateFormat("yyyy年M月d日", Locale.getDefault());
    public static SimpleDateFormat FORMAT_TIME =
            new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
    public static SimpleDateFormat FORMAT_TIME_WITHOUT_SECOND =
            new SimpleDateFormat("HH:mm", Locale.getDefault());
    public static SimpleDateFormat FORMAT_LOG = new SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault());

    private static final Calendar nowCalendar = Calendar.getInstance();

    /**
     * 回放时间标题，格式：2021 02.21 09:29-09:29
     */
    public static String formatRecordTimeTitle(long beginTime, long endTime) {
        // Only the start carries the date. The end shows hours and minutes alone, so a span that
        // crosses midnight shows just the end's clock time.
        return new SimpleDateFormat("yyyy MM.dd HH:mm", Locale.getDefault())
                .format(new Date(beginTime))
                + "-"
                + new SimpleDateFormat("HH:mm", Locale.getDefault())
                .format(new Date(endTime));
    }

    /**
     * 比赛时间，格式：2021/03/08 09:34:45-09:34:55
     */
    public static String formatRacingTime(long beginTime, long endTime) {
        return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault())
                .format(new Date(beginTime))
                + "-"
                + new SimpleDateFormat("HH:mm:ss", Locale.getDefault())
                .format(new Date(endTime));
    }

    /**
     * @return 格式化后的时间
     */
    public static String formatDatetime(long formatTime) {
        Date date = new Date(formatTime);
        // Gives month and day only, dropping year and time; for example, 8 March gives "03-08".
        return new SimpleDateFormat("MM-dd", Locale.getDefault()).format(date);
    }

    /**
     * 格式化时间为分钟和秒.
     *
     * @param duration 具体时间长度
     * @return 格式 04:20
     */
    public static String formatDurationMS(int duration) {
        // duration is in seconds. Minutes do not wrap into hours, so 260 gives "04:20" and 3725
        // gives "62:05".
        return String.format(
                "%02d:%02d",
                duration / 60,
                duration % 60);
    }

    /**
     * 获取当前日期时间(年-月-日 时:分:秒)
     */
    public static String getDateTime() {
        // Formats the current moment with the shared formatter, for example "2021-03-08 09:34:45".
        return FORMAT_DATETIME.format(new Date());
    }


    /**
     * 将长时间格式时间转换为字符串 yyyy-MM-dd HH:mm:ss
     */
    public static String getDateTime(long dateTime) {
        return FORMAT_DATETIME.format(new Date(dateTime));
    }

    /**
     * 将长时间格式时间转换为字符串 yyyy-MM-dd HH:mm  不要秒
     */
    public static String getDateTimeWithoutSecond(long dateTime) {
        return FORMAT_DATETIME_WITHOUT_SECOND.format(new Date(dateTime));
    }

    public static String getTimeWithoutSecond(long dateTime) {
        return FORMAT_TIME_WITHOUT_SECOND.format(new Date(dateTime));
    }

    /**
     * 将长时间格式时间转换为字符串 yyyy-MM-dd
     */
    public static String getDate(long dateTime) {
        return FORMAT_DATE.format(new Date(dateTime));
    }

    public static String getDateZh(long dateTime) {
        return FORMAT_DATE_ZH.format(new Date(dateTime));
    }

    /**
     * 将长时间格式时间转换为字符串 HH:mm:ss
     */
    public static String getTime(long dateTime) {
        return FORMAT_TIME.format(new Date(dateTime));
    }

    /**
     * 将指定时间设置成当月1号
     */
    public static Date getMonthStart(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Only the day changes and the time of day is kept, so 15 May 10:30 becomes 1 May 10:30.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTime();
    }

    /**
     * 在指定时间的基础上增加或减少月份
     *
     * @param date  时间
     * @param month 月份
     */
    public static Date getDate(Date date, int month) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Calendar.add clamps the day to the target month's length: 31 January plus 1 gives 28 or
        // 29 February. A negative month moves back.
        cal.add(Calendar.MONTH, month);
        return cal.getTime();
    }

    /**
     * 在指定时间的基础上增加或减少月份
     *
     * @param date  时间
     * @param month 月份
     */
    public static long getDatetime(Date date, int month) {
        // Applies the same shift as getDate(Date, int) and returns the result as epoch
        // milliseconds.
        return getDate(date, month).getTime();
    }

    /**
     * 获取当前年份
     */
    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 获取当前月份
     */
    public static int getMonth() {
        //默认为0-11，所以需要加一
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /**
     * 获取当前日期
     */
    public static int getDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 获取当前小时（12小时制）
     */
    public static int getHour() {
        // Calendar.HOUR runs from 0 to 11, so both midnight and noon give 0, and 13:05 gives 1.
        return Calendar.getInstance().get(Calendar.HOUR);
    }

    /**
     * 获取当前分钟
     */
    public static int getMinute() {
        return Calendar.getInstance().get(Calendar.MINUTE);
    }

    /**
     * 获取当前秒
     */
    public static int getSecond() {
        return Calendar.getInstance().get(Calendar.SECOND);
    }

    /**
     * 获得年月
     */
    public static String getDateYm(long date) {
        Date date1 = new Date(date);
        SimpleDateFormat simpleDateFormat =
                new SimpleDateFormat("yyyy年M月", Locale.getDefault());
        String time = simpleDateFormat.format(date1);
        return time;
    }

    /**
     * 获得时间
     */
    public static String getDateToString(long date) {
        Date date1 = new Date(date);
        SimpleDateFormat simpleDateFormat =
                new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String time = simpleDateFormat.format(date1);
        return time;
    }

    /**
     * 获得时间 几月几日 时分秒
     */
    public static String getDateToZhMDString(long date) {
        Date date1 = new Date(date);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("M月d日 HH:mm:ss", Locale.getDefault());
        String time = simpleDateFormat.format(date1);
        return time;
    }

    /**
     * 按默认时区格式化时间 yyyy-MM-dd HH:mm:ss
     */
    public static String getDateTimeBeijing(long date) {
        GregorianCalendar gc = new GregorianCalendar();
        gc.setTime(new Date(date));
        gc.add(GregorianCalendar.HOUR_OF_DAY, 0);
        // Adding zero hours leaves the instant unchanged, so the result equals getDateTime(date)
        // in the default zone.
        return FORMAT_DATETIME.format(gc.getTime());
    }

    /**
     * 获得时间
     */
    public static String getDateToZhYMDString(long date) {
        Date date1 = new Date(date);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年M月d日", Locale.getDefault());
        String time = simpleDateFormat.format(date1);
        return time;
    }

    /**
     * 获得时间
     */
    public static String getDateToString(long date, String format) {
        return getDateToString(date, format, Locale.getDefault());
    }

    /**
     * 获得时间
     *
     * @param locale 例如 American->Locale.US
     */
    public static String getDateToString(long date, String format, Locale locale) {
        Date date1 = new Date(date);
        // Pattern and locale come from the caller; an invalid pattern makes the SimpleDateFormat
        // constructor throw IllegalArgumentException.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, locale);
        String time = simpleDateFormat.format(date1);
        return time;
    }

    /**
     * 前面加时间字符串
     */
    public static String timeFormatStr(Calendar ca, String timeFormatStr) {
        // HOUR_OF_DAY from 12 to 23 gets the afternoon prefix and 0 to 11 the morning one, so
        // 12:00 counts as afternoon.
        if (ca.get(Calendar.HOUR_OF_DAY) > 11) {
            return "下午 " + timeFormatStr;
        } else {
            return "上午 " + timeFormatStr;
        }

    }

    /**
     * 根据时长返回递近时间
     *
     * @param secondTime 单位 秒
     */
    public static String getTimeStr(long secondTime) {
        // secondTime is in seconds. 0 means no time and gives an empty string.
        if (secondTime == 0) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();

        calendar.setTimeInMillis(secondTime * 1000);
        Date time = calendar.getTime();
        Calendar now = Calendar.getInstance();
        now.set(Calendar.HOUR_OF_DAY, 23);
        now.set(Calendar.MINUTE, 59);

        // From here on, now is the start of today in the default zone.
        now.set(Calendar.HOUR_OF_DAY, 0);
        now.set(Calendar.MINUTE, 0);
        now.set(Calendar.SECOND, 0);
        now.set(Calendar.MILLISECOND, 0);
        // Anything after today's midnight, including future times, shows only HH:mm. before is
        // strict, so a time of exactly midnight falls through to the next check.
        if (now.before(calendar)) {
            return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(time);
        }

        // now is yesterday's midnight; times from then until today's midnight read as yesterday.
        now.add(Calendar.DATE, -1);
        if (now.before(calendar)) {
            return "昨天";
        }

        // Five more days back puts now six days before today's midnight, so a time three days ago,
        // for example, shows its weekday name.
        now.add(Calendar.DATE, -5);
        if (now.before(calendar)) {
            int i = calendar.get(Calendar.DAY_OF_WEEK);

            return getWeekDayStr(i);
        }

        now.set(Calendar.DAY_OF_MONTH, 1);

        now.set(Calendar.MONTH, 0);
        // Older times print as year-month-day without zero padding; for example, 8 March 2021
        // gives "2021-3-8".
        return calendar.get(Calendar.YEAR)
                + "-"
                + (calendar.get(Calendar.MONTH) + 1)
                + "-"
                + +calendar.get(Calendar.DATE);
    }

    /**
     * Expects Calendar.DAY_OF_WEEK numbering, 1 for Sunday through 7 for Saturday; any other value
     * gives "".
     */
    public static String getWeekDayStr(int i) {
        String text = "";
        switch (i) {
            case 1:
                text = "星期日";
                break;
            case 2:
                text = "星期一";
                break;
            case 3:
                text = "星期二";
                break;
            case 4:
                text = "星期三";
                break;
            case 5:
                text = "星期四";
                break;
            case 6:
                text = "星期五";
                break;
            case 7:
                text = "星期六";
                break;
            default:
        }
        return text;
    }

    /**
     * 判断通知时间是否早于现在
     *
     * @param timeDuringBeginTime 从开机到通知发出的时间
     * @param timeDuringNowTime   从开机到现在的时间
     */
    public static Boolean isEarlierNotification(long timeDuringBeginTime, long timeDuringNowTime) {
        // The comparison is strict, so equal uptimes count as not earlier.
        return timeDuringBeginTime < timeDuringNowTime;
    }

    /**
     * 获取通知返回的时间结果
     */
    public static long parseNotificationTime(Notification n) {
        if (n == null) {
            return 0;
        }
        Class<?> notifyClass = n.getClass();
        try {
            // getDeclaredField looks only at the runtime class itself. Null input or any
            // reflection failure yields 0.
            Field whenField = notifyClass.getDeclaredField("when");
            whenField.setAccessible(true);
            return whenField.getLong(n);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 日期转换成时间戳
     */
    public static Long dateToStamp(String date) throws ParseException {
        SimpleDateFormat simpleDateFormat = FORMAT_DATETIME;
        // Parses with the shared "yyyy-MM-dd HH:mm:ss" formatter in the default zone, for example
        // "2022-01-05 08:00:00". Text that doesn't match throws ParseException.
        Date mDate = simpleDateFormat.parse(date);
        long ts = mDate.getTime();
        return ts;
    }

    /**
     * 将2022-01（年-月）变成2022年1月
     */
    public static String transMonthH(Context context, String timeText) {
        // The input needs at least one '-', or reading times[1] throws
        // ArrayIndexOutOfBoundsException. For example, "2022-08" becomes year "2022" and month
        // "8".
        String[] times = timeText.split("-");
        //如果拿到的是类似于 2022-08 这样的数据，就分割后给他赋予新的值
        switch (times[1]) {
            case "01":
                times[1] = "1";
                break;
            case "02":
                times[1] = "2";
                break;
            case "03":
                times[1] = "3";
                break;
            case "04":
                times[1] = "4";
                break;
            case "05":
                times[1] = "5";
                break;
            case "06":
                times[1] = "6";
                break;
            case "07":
                times[1] = "7";
                break;
            case "08":
                times[1] = "8";
                break;
            case "09":
                times[1] = "9";
                break;
            // "10" to "12", and months already unpadded, pass through unchanged.
            default:
                break;
        }
        //月份字符串格式化显示
        return context.getString(R.string.month_format, times[0], times[1]);
    }

    /**
     * 日期转换
     *
     * @param time   time of ms
     * @param format 时间格式
     * @return 字符串, 带时分秒
     */
    public static String getFormatDate(long time, String format) {
        Date date = new Date(time);
        // Builds a new formatter on each call from the caller's pattern, in the default zone.
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        return sdf.format(date);
    }

    /**
     * 将秒变成时分秒
     */
    public static String secondConvertHourMinSecond(Long time) {
        String convertResult = "00:00:00";
        // Null or negative time gives "00:00:00".
        if (time != null && time >= 0) {
            // Hours are not capped: 3725 gives "01:02:05" and 360000 gives "100:00:00".
            String hour = time / 3600 > 0 ? (time / 3600 < 10 ? "0" + (time / 3600) : time / 3600) + ":" : "00:";
            String min = ((time % 3600) / 60 < 10 ? "0" + ((time % 3600) / 60) : (time % 3600) / 60) + ":";
            String sec = time % 60 < 10 ? "0" + time % 60 : time % 60 + "";
            convertResult = hour + min + sec;
        }
        return convertResult;
    }


    /**
     * 日期转换
     *
     * @param time   time of ms
     * @param format 时间格式
     * @return 字符串, 带时分秒
     */
    public static String getFormatDateUtc(long time, String format) {
        Date date = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        // Same as getFormatDate but in UTC, so time 0 with "HH:mm" gives "00:00" whatever the
        // device zone.
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(date);
    }

    public static String getLogTime() {
        // Clock time to the millisecond for log lines, for example "09:34:45.120".
        return FORMAT_LOG.format(new Date(System.currentTimeMillis()));
    }

    public static String getLogTime(long time) {
        return FORMAT_LOG.format(new Date(time));
    }
}
