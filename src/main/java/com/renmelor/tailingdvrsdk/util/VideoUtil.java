/*
 * Two public static lists, null until assigned, shared program-wide for video names and VideoInfo
 * records.
 */
package com.renmelor.tailingdvrsdk.util;

import com.renmelor.tailingdvrsdk.bean.VideoInfo;

import java.util.List;

public class VideoUtil {
    public static List<String> localVideoNameList;
    public static List<VideoInfo> targetVideoList;
}
