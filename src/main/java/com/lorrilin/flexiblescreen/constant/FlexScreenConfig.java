/*
 * Process-wide settings in mutable static fields. The int and boolean fields are volatile, so
 * writes from one thread are seen by others; the String fields are not volatile.
 */
package com.lorrilin.flexiblescreen.constant;

public class FlexScreenConfig {

    public static volatile int speechLevel = 3;

    public static volatile int speechColor = 0xFFFF0000;

    public static volatile int speechNum = 1;

    public static volatile boolean playSignalVoice = true; // 是否播报灯语语音

    public static String realVideoUrl;  // 实况直播的视频播放地址

    public static String realVideoCover;  // 实况直播的视频封面

    public static String screenDispText;   // 屏显文字

    public static String carSystemText; // 车系

}
