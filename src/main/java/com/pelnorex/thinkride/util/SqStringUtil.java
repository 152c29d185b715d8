package com.pelnorex.thinkride.util;

import java.util.Locale;

/**
 * 字符串格式化工具
 */
public class SqStringUtil {

    /**
     * 秒数格式化为 分:秒，如 75 秒为 01:15，超过一小时的按总分钟数显示，如 3725 秒为 62:05
     */
    public static String formatMinutesAndSeconds(int seconds) {
        int total = Math.max(seconds, 0);
        return String.format(Locale.US, "%02d:%02d", total / 60, total % 60);
    }
}
