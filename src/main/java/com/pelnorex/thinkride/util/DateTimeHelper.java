package com.pelnorex.thinkride.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期与字符串互转
 */
public class DateTimeHelper {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd";

    /**
     * 解析 yyyy-MM-dd 格式的日期，格式不对抛出 ParseException
     */
    public static Date parseStringToDate(String date) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat(DEFAULT_PATTERN, Locale.getDefault());
        format.setLenient(false);
        return format.parse(date);
    }

    /**
     * 按 pattern 格式化日期，date 为 null 时返回空串
     */
    public static String formatToString(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
