/*
 * Static helpers that turn the current clock, millisecond or second timestamps and date strings
 * into formatted text, calendar fields, day counts and relative labels, plus two click-rate checks
 * and a gear-to-value table. Every formatting method builds a fresh SimpleDateFormat inside the
 * call, so no formatter instance is shared between threads, and all of them work in the device's
 * default time zone. Methods taking a plain long differ in unit: the ByMilliSeconds and
 * WithoutMilliseconds variants take milliseconds, while getYear, getMonth and
 * getFormattedDateString take seconds and multiply by 1000. The only mutable state is
 * lastClickTime, shared by both isFastClick methods.
 */
package com.velritra.run.intelligence.model.util;

import com.blankj.utilcode.util.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {
    public static final String FORMAT_HMS = "HHmmss";
    public static final String FORMAT_MD = "MMdd";
    public static final String FORMAT_YMD = "yyyyMMdd";
    public static final String FORMAT_yyyyMMddHHmm = "yyyyMMddHHmm";
    /**
     * Chinese characters are not pattern letters, so SimpleDateFormat copies them literally; this
     * pattern gives month and day without zero padding, and the two below put a fixed word before
     * the hour and minute.
     */
    public static final String FORMAT_THIS_YEAR = "M 月 d 日";
    public static final String FORMAT_TODAY = "今天 HH:mm";
    public static final String FORMAT_YESTERDAY = "昨天 HH:mm";
    public static final String FORMAT_TO_M = "yy.MM.dd HH:mm";
    public static final String FORMAT_M = "MM-dd HH:mm:ss";
    public static final String FORMAT_FULL = "yyyy-MM-dd HH:mm:ss";

    public static final String FORMAT_TIMESTAMP = "yyyy-MM-dd HH:mm:ss.SSS";
    public static final String FORMAT_Y_M_D = "yyyy-MM-dd";

    public static final String FORMAT_YM = "yyyyMM";

    public static final String FORMAT_H_M = "HH:mm";

    public static final String FORMAT_M_D_Y = "MM/dd/yyyy";
    public static final String FORMAT_H_M_S = "HH:mm:ss";

    public static final String FORMAT_YYMMDD = "yyyy年MM月dd日";

    public static final String FORMAT_YEAR = "yyyy";


    public static final String FORMAT_YEAR_MONTH = "yyyy 年 M 月";

    private static final int YEAR_BASE = 1900;


    public static String getNowY_M_D_HMSTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static String getNowYMDHMSTime() {
        return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date());
    }

    /**
     * Returns true when pattern f can read str strictly; with leniency off, out-of-range fields
     * such as a 13th month or a 32nd day throw ParseException instead of rolling into the next
     * month or year, and that exception is what turns the result false.
     */
    public static boolean isValidDate(String str, String f) {
        boolean convertSuccess = true;
        SimpleDateFormat format = new SimpleDateFormat(f);
        try {
            // 设置lenient为false.
            format.setLenient(false);
            format.parse(str);
        } catch (ParseException e) {
            // 抛出 ParseException 说明格式不对
            convertSuccess = false;
        }
        return convertSuccess;
    }

    /**
     * @Description 获取当前的时间, 格式为 MM-dd HH:mm:ss
     */
    public static String getNowMDHMSTime() {
        return new SimpleDateFormat("MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * @Description 获取当前的时间, 格式为 yyyy-MM-dd
     */
    public static String getNowYMD() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /**
     * @Description 获取当前的时间, 格式为 yyyy-MM
     */
    public static String getNowYM() {
        return new SimpleDateFormat("yyyy-MM").format(new Date());
    }

    /**
     * @Description 将指定时间格式化为 yyyy-MM-dd
     */
    public static String getYMD(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    /**
     * @Description 将毫秒时间戳字符串格式化为 yyyy-MM-dd
     */
    public static String getYMDFromString(String ticks) {
        // ticks must be a decimal count of milliseconds; non-numeric text throws
        // NumberFormatException from Long.parseLong, which is not caught here.
        Date today = new Date(Long.parseLong(ticks));
        SimpleDateFormat format = new SimpleDateFormat(TimeUtil.FORMAT_Y_M_D);
        String time2 = format.format(today);
        return time2;
    }

    /**
     * @Description 将 yyyy-MM-dd 字符串转为毫秒时间戳字符串
     */
    public static String getStringFromYMD(String ymdTime) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            // The parsed value is local midnight of the given day, so the returned text is that
            // instant in milliseconds, the reverse of getYMDFromString for midnight values.
            date = simpleDateFormat.parse(ymdTime);
        } catch (ParseException e) {
            e.printStackTrace();
            // The checked ParseException is wrapped in an unchecked IllegalArgumentException, so
            // callers need no throws clause but still see the failure.
            throw new IllegalArgumentException(e);
        }
        return String.valueOf(date.getTime());
    }

    /**
     * @Description 将指定时间格式化为 yyyy-MM-dd HH:mm
     */
    public static String getYMDHHMM(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
    }

    /**
     * @Description 将指定时间格式化为 HH:mm
     */
    public static String getHM(Date date) {
        return new SimpleDateFormat("HH:mm").format(date);
    }

    /**
     * @Description 在指定日期上增加天数
     * @throws ParseException
     */
    public static String tempPlusDay(int day, String datetimes)
            throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = sdf.parse(datetimes);
        // Writes the parsed date to standard output before and after the shift.
        System.out.println("现在的日期是：" + date);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Adding through Calendar rolls over month and year boundaries and accepts negative
        // counts: adding 3 to day 30 of a 31-day month gives day 2 of the next month. A malformed
        // datetimes string throws ParseException to the caller.
        calendar.add(Calendar.DATE, day);
        date = calendar.getTime();
        String dateString = sdf.format(date);
        System.out.println("增加天数以后的日期：" + dateString);
        return dateString;
    }
    public static String nowPlusDay2(int day) {
        String end = "";
        // Only offsets 0, 1 and 2 get a suffix, each with a leading space; any other offset
        // returns the bare date.
        switch (day){
            case 2:
                end = " 后天";
                break;
            case 1:
                end = " 明天";
                break;
            case 0:
                end = " 今天";
                break;
        }
        Date resultDate = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        String datetimes = sdf.format(resultDate);
        System.out.println("现在的日期是：" + datetimes);
        Calendar calendar = Calendar.getInstance();
        // Calendar.getInstance starts at the current moment, so the offset counts from today; e.g.
        // day 1 returns tomorrow's yyyy-MM-dd followed by " 明天". The earlier resultDate only feeds
        // the printed line.
        calendar.add(Calendar.DATE, day);

        resultDate = calendar.getTime();

        String dateString = sdf.format(resultDate);
        System.out.println("增加天数以后的日期：" + dateString);
        return  dateString + end;
    }


    /**
     * Time of the previous call to either isFastClick method; starting at 0 makes the first call
     * see a huge gap and return false. Both methods overwrite it, so a call to one changes the
     * next result of the other.
     */
    private static long lastClickTime;

    /**
     * @Description 1秒点击
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // The timestamp is stored even when the call counts as fast, so taps kept under one second
        // apart keep returning true, each measured from the latest tap rather than from the first.
        lastClickTime = time;
        return timeD < MIN_DELAY_TIME;

    }

    /**
     * Window in milliseconds for isFastClick.
     */
    private static final int MIN_DELAY_TIME = 1000;// 1000毫秒

    /**
     * @Description 3秒点击
     */
    public static boolean isFastClick2() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        lastClickTime = time;
        // Same check with a 3000 ms window: a gap of 2500 ms counts as fast here but not in
        // isFastClick.
        return timeD < MIDDLE_DELAY_TIME;

    }
    private static final int MIDDLE_DELAY_TIME = 3 * 1000;// 3秒

    /**
     * 解析String日期并转换为long
     */
    public static long parseStringTolong(String timeStr) {
        // Null or empty input returns 0, the same value a failed parse returns, so 0 means no
        // usable time.
        if (StringUtils.isEmpty(timeStr)) {
            return 0;
        }
        // Swapping 'T' and '+' for spaces lets text with a T separator match the space-separated
        // pattern; parse(String) stops after the seconds field, so anything left after it, such as
        // an offset that followed '+', is ignored and the time is read in the device zone.
        String orderStartTime = timeStr.replace("T", " ").replace("+", " ");
        System.out.println(orderStartTime);
        SimpleDateFormat adTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long orderStartTimeD = 0L;
        try {
            orderStartTimeD = adTimeFormat.parse(orderStartTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return orderStartTimeD;
    }

    public static String getCurYear() {
        String date = new SimpleDateFormat("yyyy").format(new Date());
        return date;
    }

    public static String getCurTime() {
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        return date;
    }

    public static String getCurTimeYMD() {
        String date = new SimpleDateFormat(FORMAT_YMD).format(new Date());
        return date;
    }

    public static String getCurTimeYMW() {
        String date = new SimpleDateFormat(FORMAT_YM).format(new Date());

        Calendar calendar = Calendar.getInstance();
        //设置将星期一作为一周的第一天
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        //设置星期为星期一
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        // 一年的第一周必须完整包含 7 天才计入该年
        calendar.setMinimalDaysInFirstWeek(7);
        // Weeks start on Monday and week 1 is the first full Monday-to-Sunday week, so days of
        // January before that week report the last week number of the previous year while the
        // prefix still holds the current year and month.
        calendar.setTime(new java.util.Date());
        int weekOfYear = calendar.get(Calendar.WEEK_OF_YEAR);
        // Weeks 1 to 9 get a leading zero so the week part is always two digits, e.g. week 5
        // appends "05" and week 23 appends "23".
        if (weekOfYear <= 9) {
            date += "0" + weekOfYear;
        } else {
            date += weekOfYear;
        }
        return date;
    }

    public static String getCurTimeYM() {
        return new SimpleDateFormat(FORMAT_YM).format(new Date());
    }

    public static String getCurTime(String f) {
        // f is any SimpleDateFormat pattern; an invalid one makes the constructor throw
        // IllegalArgumentException.
        String date = new SimpleDateFormat(f).format(new Date());
        return date;
    }

    public static String getCurTimeH_M_S() {
        String date = new SimpleDateFormat(FORMAT_H_M_S).format(new Date());
        return date;
    }

    public static String getCurTimeToMin() {
        String date = new SimpleDateFormat(FORMAT_TO_M).format(new Date());
        return date;
    }

    public static String getCurTimeH_M() {
        String date = new SimpleDateFormat(FORMAT_H_M).format(new Date());
        return date;
    }

    /**
     * 从long获取文本，去掉时分秒
     */
    public static String parselongToString(long date) {
        Date d = new Date();
        d.setTime(date);
        // Uses Date's local-zone getters: getYear counts from 1900 and getMonth from 0, hence the
        // corrections, and getDay gives 0 for Sunday through 6 for Saturday, which getDayOfWeek
        // maps to the matching weekday name. Month and day are not zero-padded.
        return (d.getYear() + 1900) + "年" + (d.getMonth() + 1) + "月"
                + d.getDate() + "日 " + TimeUtil.getDayOfWeek(d.getDay());
    }

    public static String formatTime(long time, String f) {
        SimpleDateFormat adTimeFormat = new SimpleDateFormat(f);
        Date d = new Date();
        d.setTime(time);
        return adTimeFormat.format(d);
    }

    public static int getYearByMilliSeconds(long millSeconds) {
        Date date = new Date();
        date.setTime(millSeconds);
        // The same 1900 year base and 0-based month corrections apply to each of these millisecond
        // getters.
        return date.getYear() + 1900;
    }

    public static int getMonthByMilliSeconds(long millSeconds) {
        Date date = new Date();
        date.setTime(millSeconds);
        return date.getMonth() + 1;
    }

    public static int getDateByMilliSeconds(long millSeconds) {
        Date date = new Date();
        date.setTime(millSeconds);
        return date.getDate();
    }

    public static int getHourByMilliSeconds(long millSeconds) {
        Date date = new Date();
        date.setTime(millSeconds);
        return date.getHours();
    }

    public static int getMinuteByMilliSeconds(long millSeconds) {
        Date date = new Date();
        date.setTime(millSeconds);
        return date.getMinutes();
    }

    public static int getSecondByMilliSeconds(long millSeconds) {
        Date date = new Date();
        date.setTime(millSeconds);
        return date.getSeconds();
    }

    public static int getYear(long seconds) {
        Date date = new Date();
        // The argument is in seconds and is scaled to milliseconds here and in the following
        // getters, e.g. 86400 lands one day after the epoch.
        date.setTime(seconds * 1000);
        return date.getYear() + 1900;
    }

    public static int getMonth(long seconds) {
        Date date = new Date();
        date.setTime(seconds * 1000);
        return date.getMonth() + 1;
    }

    public static int getDate(long seconds) {
        Date date = new Date();
        date.setTime(seconds * 1000);
        return date.getDate();
    }

    public static int getHour(long seconds) {
        Date date = new Date();
        date.setTime(seconds * 1000);
        return date.getHours();
    }

    public static int getMinute(long seconds) {
        Date date = new Date();
        date.setTime(seconds * 1000);
        return date.getMinutes();
    }

    public static int getSecond(long seconds) {
        Date date = new Date();
        date.setTime(seconds * 1000);
        return date.getSeconds();
    }

    public static String getFormattedDateString(long seconds) {
        Date date = new Date();
        // Seconds input, unlike the WithoutMilliseconds overloads below, which take milliseconds
        // unchanged.
        date.setTime(seconds * 1000);
        SimpleDateFormat adTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return adTimeFormat.format(date);
    }

    public static String getFormattedDateString(long seconds, String dateFormat) {
        Date date = new Date();
        date.setTime(seconds * 1000);
        SimpleDateFormat adTimeFormat = new SimpleDateFormat(dateFormat);
        return adTimeFormat.format(date);
    }

    public static String getFormattedDateStringWithoutMilliseconds(long milliseconds) {
        Date date = new Date();
        date.setTime(milliseconds);
        SimpleDateFormat adTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return adTimeFormat.format(date);
    }

    public static String getFormattedDateStringWithoutMilliseconds(long milliseconds,
                                                                   String dateFormat) {
        Date date = new Date();
        date.setTime(milliseconds);
        SimpleDateFormat adTimeFormat = new SimpleDateFormat(dateFormat);
        return adTimeFormat.format(date);
    }

    public static long getNowTime() {
        Date date = new Date();
        return date.getTime();
    }

    public static long getNowTicks() {
        Date date = new Date();
        // Whole seconds since the epoch, truncated, the unit the seconds-based getters and
        // autoShowLastTime expect.
        return date.getTime() / 1000;
    }

    public static String getDayOfWeek(int day) {
        // Accepts both conventions: 1 to 7 for Monday to Sunday, and 0 for Sunday as Date.getDay
        // returns it; any other value yields an empty string.
        if (day >= 1 && day <= 7) {
            String[] weeks = { "星期一", "星期二", "星期三", "星期四", "星期五", "星期六",
                    "星期日" };
            return weeks[day - 1];
        } else if (day == 0) {
            return "星期日";
        }
        return "";
    }

    public static void sleep(int interval) {
        // Any exception, including InterruptedException, is caught and dropped, so the call can
        // end before interval milliseconds have passed.
        try {
            Thread.sleep(interval);
        } catch (Exception ex) {
        }
    }

    /**
     * Scale from the seconds input of autoShowLastTime to milliseconds.
     */
    private static final int SECOND_MILLISECONDS = 1000;

    /**
     * 将秒级时间戳转为相对时间描述
     */
    public static String autoShowLastTime(String t0) {
        long l0 = 0;
        String result = "";
        try {
            l0 = Long.parseLong(t0);
            // t0 is in seconds; min holds the elapsed time in milliseconds.
            long min = System.currentTimeMillis() - l0 * SECOND_MILLISECONDS;
            // Whole hours elapsed, truncated: 90 minutes gives 5,400,000 ms and hourTime 1, shown
            // as "1小时前"; 30 hours gives "1天前" and 50 hours "2天前".
            int hourTime = (int) (float) (min / (1000 * 60 * 60));
            if (hourTime > 0) {
                // 小于24小时
                if (hourTime < 24) {
                    result = hourTime + "小时前";
                }
                // 小于48小时
                else if (hourTime >= 24 && hourTime < 48) {
                    result = "1天前";
                }
                // 小于72小时
                else if (hourTime >= 48 && hourTime < 72) {
                    result = "2天前";
                }
                // 显示日期
                else {
                    // From 72 hours on, the seconds value is shown as its calendar day.
                    result = getFormattedDateString(l0, "yyyy-MM-dd");
                }
            } else {
                // Under an hour, whole minutes are shown; under a minute, or a time ahead of the
                // clock where the elapsed value is negative, gives "刚刚".
                int minTime = (int) (float) (min / (1000 * 60));
                if (minTime > 0) {
                    result = minTime + "分钟前";
                } else {
                    result = "刚刚";
                }
            }
        } catch (NumberFormatException e) {
            // Non-numeric t0 prints the stack trace and the method returns the empty string.
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 两个时间之间的天数
     */
    public static int daysBetween(Date date1, Date date2) {
        long days = 0;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // Formatting and reparsing as yyyy-MM-dd drops the time of day, so both values become
            // local midnight and the count is in calendar days: 23:59 on one day and 00:01 on the
            // next count as 1.
            date1 = sdf.parse(sdf.format(date1));
            date2 = sdf.parse(sdf.format(date2));
            Calendar cal = Calendar.getInstance();
            cal.setTime(date1);
            long time1 = cal.getTimeInMillis();
            cal.setTime(date2);
            long time2 = cal.getTimeInMillis();
            // Division truncates toward zero; date2 earlier than date1 gives a negative count.
            long between_days = (time2 - time1) / (1000 * 3600 * 24);

            // A count outside int range makes Integer.parseInt throw NumberFormatException, which
            // the ParseException catch does not handle.
            days = Integer.parseInt(String.valueOf(between_days));
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }

        return (int) days;
    }

    /**
     * 两个时间之间的天数
     */
    public static int daysBetween(long startForLong, long endForLong) {
        Date orderStartTimeD = new Date(startForLong);
        Date orderEndTimeD = new Date(endForLong);
        // Millisecond timestamps go through the same midnight truncation as the Date overload.
        return daysBetween(orderStartTimeD, orderEndTimeD);
    }

    public static Long getYMDForLong(String orderStartTime) {
        SimpleDateFormat adTimeFormat = new SimpleDateFormat("yyyy-MM-dd");
        Long orderStartTimeD = null;
        try {
            orderStartTimeD = adTimeFormat.parse(orderStartTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Returns null rather than 0 when the text is not yyyy-MM-dd, so callers unboxing the
        // result must check it first.
        return orderStartTimeD;
    }

    /**
     * 从long获取文本，只保留月日
     */
    public static String parselongToStringMD(String startForLong) {
        // startForLong is a millisecond count written as text; month is shifted from 0-based and
        // neither field is zero-padded.
        long date = Long.parseLong(startForLong);
        Date d = new Date();
        d.setTime(date);
        return (d.getMonth() + 1) + "月"
                + d.getDate() + "日";
    }

    /**
     * 比较两个时间相差的天数
     *
     * @return 999 错误   0  同一天   大于0  相差天数
     */
    public static int timeCompareForLong(String startTime, String endTime) {
        long between_days = 0;
        SimpleDateFormat adTimeFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            long endTimeForLong = adTimeFormat.parse(endTime).getTime();
            long startTimeForLong = adTimeFormat.parse(startTime).getTime();
            // Both strings are read as local midnight of their day, so the difference counts whole
            // days: an end three days after start returns 3.
            between_days = (endTimeForLong - startTimeForLong) / (1000 * 3600 * 24);
        } catch (ParseException e) {
            e.printStackTrace();
            return 999;
        }
        if (between_days >= 1) {
            return (int) between_days;
        }
        if (between_days == 0) {
            return 0;
        }

        // A negative difference, end before start, falls through to 999, the same code a parse
        // failure returns.
        return 999;
    }

    /**
     * 根据秒数转换成时分秒 （44′54″）
     */

    public static String calls(int second) {
        int newM = 0;
        int newS = 0;
        int newH = 0;
        // Example: 3725 seconds gives 1 hour with remainder 125, split into 2 minutes and 5
        // seconds, returned as "1′2′5″"; an exact hour gives "1′0′0″". No field is zero-padded.
        if (second >= 3600) {
            newH = second / 3600;
            int c = second % 3600;
            if (c != 0) {
                if (c >= 60) {
                    newM = c / 60;
                    newS = c % 60;
                    if (newS == 0) {
                        newS = 0;
                    }
                } else {
                    newS = c;
                }
            } else {
                newS = 0;
                c = 0;
            }
        } else {
            newM = second / 60;
            newS = second % 60;
            if (newS == 0) {
                newS = 0;
            }
        }
        // The hour field appears only when the input held at least one full hour; 125 seconds
        // gives "2′5″".
        if (newH == 0) {
            return newM + "′" + newS + "″";
        } else {
            return newH + "′" + newM + "′" + newS + "″";
        }
    }

    /**
     * 根据秒数转换成时分秒 （44分54秒）
     */
    public static String hisListCalls(int second) {
        int newM = 0;
        int newS = 0;
        int newH = 0;
        // Same split as calls with Chinese unit words: 3661 seconds gives "1时1分1秒" and 59 gives
        // "0分59秒".
        if (second >= 3600) {
            newH = second / 3600;
            int c = second % 3600;
            if (c != 0) {
                if (c >= 60) {
                    newM = c / 60;
                    newS = c % 60;
                    if (newS == 0) {
                        newS = 0;
                    }
                } else {
                    newS = c;
                }
            } else {
                newS = 0;
                c = 0;
            }
        } else {
            newM = second / 60;
            newS = second % 60;
            if (newS == 0) {
                newS = 0;
            }
        }
        if (newH == 0) {
            return newM + "分" + newS + "秒";
        } else {
            return newH + "时" + newM + "分" + newS + "秒";
        }

    }

    /**
     * 秒转时分秒
     */
    public static String timeConvert(int timer) {
        int hour, minute, second;
        // Example: 3725 gives hour 1, minute 2, second 5, returned as "01:02:05"; 125 gives
        // "02:05" because a zero hour is dropped. Hours of 100 or more print with more than two
        // digits.
        hour = (timer / 60) / 60;
        minute = (timer / 60) % 60;
        second = timer % 60;
        String hourTemp = String.format("%02d", hour);
        String minuteTemp = String.format("%02d", minute);
        String secondTemp = String.format("%02d", second);

        if (hourTemp.equals("00")) {
            return minuteTemp + ":" + secondTemp;
        } else {
            return hourTemp + ":" + minuteTemp + ":" + secondTemp;
        }
    }

    public static String dateToMs(String myDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            Date date = sdf.parse(myDate);
            SimpleDateFormat sdf1 = new SimpleDateFormat(FORMAT_H_M);
            return sdf1.format(date);
        } catch (Exception e) {
            // On failure the pattern text of FORMAT_H_M itself is returned instead of a time.
            return FORMAT_H_M;
        }
    }

    public static String dateTomd(String myDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            Date date = sdf.parse(myDate);
            SimpleDateFormat sdf1 = new SimpleDateFormat(FORMAT_THIS_YEAR);
            return sdf1.format(date);
        } catch (Exception e) {
            // On failure the pattern text of FORMAT_THIS_YEAR itself is returned.
            return FORMAT_THIS_YEAR;
        }
    }

    public static String dateToymd(String myDate) {
        SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_Y_M_D, Locale.getDefault());
        try {
            Date date = sdf.parse(myDate);
            SimpleDateFormat sdf1 = new SimpleDateFormat(TimeUtil.FORMAT_YYMMDD);
            return sdf1.format(date);
        } catch (Exception e) {
            // Failure returns the FORMAT_THIS_YEAR pattern text, not text in the FORMAT_YYMMDD
            // layout that success produces.
            return FORMAT_THIS_YEAR;
        }
    }

    public static String dateToYMD(String myDate) {

        // Input is expected with date and time; only the date reaches the dotted output, and
        // failure returns the FORMAT_H_M pattern text.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            Date date = sdf.parse(myDate);
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy.MM.dd");
            return sdf1.format(date);
        } catch (Exception e) {
            return FORMAT_H_M;
        }



    }
    public static String dateToYMD2(String myDate) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            Date date = sdf.parse(myDate);
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
            return sdf1.format(date);
        } catch (Exception e) {
            // Failure returns "--" here, while the sibling converters return pattern text, "" or
            // "..".
            return "--";
        }
    }

    public static String dateToYMDD(String myDate) {
        // Takes a date without time, unlike dateToYMD and dateToYMD3, and returns "" on failure.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            Date date = sdf.parse(myDate);
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy.MM.dd");
            return sdf1.format(date);
        } catch (Exception e) {
            return "";
        }
    }
    public static String dateToYMD3(String myDate) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            Date date = sdf.parse(myDate);
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy.MM.dd");
            return sdf1.format(date);
        } catch (Exception e) {
            return "..";
        }
    }

    public static String dateTomdYM(String myDate) {
        // Reads only year and month; failure returns the FORMAT_YEAR_MONTH pattern text.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
        try {
            Date date = sdf.parse(myDate);
            SimpleDateFormat sdf1 = new SimpleDateFormat(FORMAT_YEAR_MONTH);
            return sdf1.format(date);
        } catch (Exception e) {
            return FORMAT_YEAR_MONTH;
        }
    }

    public static String ymdhmsToYmd(String temp1){

        SimpleDateFormat format = new SimpleDateFormat(TimeUtil.FORMAT_FULL);
        SimpleDateFormat format2= new SimpleDateFormat(TimeUtil.FORMAT_Y_M_D);
        String date = null;
        try {
            date = format2.format(format.parse(temp1));
        } catch (Exception e) {
            // Any exception, not only ParseException, leads to the FORMAT_Y_M_D pattern text being
            // returned.
            return FORMAT_Y_M_D;
        }
        return date;
    }

    public static String mapBleymdhmsTomdhm(String temp1){

        SimpleDateFormat format = new SimpleDateFormat(TimeUtil.FORMAT_FULL);
        // Keeps month, day, hour and minute with a dot between month and day; year and seconds are
        // dropped.
        SimpleDateFormat format2= new SimpleDateFormat("MM.dd HH:mm");
        String date = null;
        try {
            date = format2.format(format.parse(temp1));
        } catch (Exception e) {
            return FORMAT_Y_M_D;
        }
        return date;
    }

    public static String mapBleymdhmsTohm(String temp1){

        SimpleDateFormat format = new SimpleDateFormat(TimeUtil.FORMAT_FULL);
        SimpleDateFormat format2= new SimpleDateFormat("HH:mm");
        String date = null;
        try {
            date = format2.format(format.parse(temp1));
        } catch (Exception e) {
            // Failure returns the FORMAT_Y_M_D pattern text even though success returns hours and
            // minutes.
            return FORMAT_Y_M_D;
        }
        return date;
    }

    public static int getSpacTimeLong(int gear) {
        // Gears 2 to 10 map to a shrinking value from 900 down to 400 in uneven steps; gear 1, 0,
        // negatives and anything above 10 keep the default 1000.
        int spacTime = 1000;
        switch (gear) {
            case 2:
                spacTime = 900;
                break;
            case 3:
                spacTime = 850;
                break;
            case 4:
                spacTime = 750;
                break;
            case 5:
                spacTime = 700;
                break;
            case 6:
                spacTime = 600;
                break;
            case 7:
                spacTime = 550;
                break;
            case 8:
                spacTime = 500;
                break;
            case 9:
                spacTime = 450;
                break;
            case 10:
                spacTime = 400;
                break;
            default:
                break;
        }
        return spacTime;
    }
}
