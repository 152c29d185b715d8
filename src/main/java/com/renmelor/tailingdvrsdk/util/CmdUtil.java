/*
 * Distinct int codes from 1 to 24, one for each DVR operation: listing, downloading, deleting and
 * previewing front or rear videos, pictures, thumbnails and journey info, plus cancel download,
 * cancel play, SD card format, device info and download finish. They are compile-time constants,
 * so classes that use them get the values inlined and must be recompiled if a value changes.
 */
package com.renmelor.tailingdvrsdk.util;

public class CmdUtil {
    public static final int MSG_LIST_FRONT_VIDEO = 1;
    public static final int MSG_LIST_REAR_VIDEO = 2;
    public static final int MSG_LIST_FRONT_PICTURE = 3;
    public static final int MSG_LIST_REAR_PICTURE = 4;
    public static final int MSG_DOWNLOAD_FRONT_VIDEO = 5;
    public static final int MSG_DOWNLOAD_REAR_VIDEO = 6;
    public static final int MSG_DOWNLOAD_FRONT_THUMBNAIL = 7;
    public static final int MSG_DOWNLOAD_REAR_THUMBNAIL = 8;
    public static final int MSG_LIST_FRONT_JOURNEY_INFO = 9;
    public static final int MSG_LIST_REAR_JOURNEY_INFO = 10;
    public static final int MSG_PREVIEW_REAR_VIDEO = 11;
    public static final int MSG_CANCEL_DOWNLOAD = 12;
    public static final int MSG_CANCEL_PLAY = 13;
    public static final int MSG_DELETE_FRONT_VIDEO = 14;
    public static final int MSG_DELETE_REAR_VIDEO = 15;
    public static final int MSG_DOWNLOAD_FRONT_PICTURE = 16;
    public static final int MSG_DOWNLOAD_REAR_PICTURE = 17;
    public static final int MSG_DELETE_FRONT_PICTURE = 18;
    public static final int MSG_DELETE_REAR_PICTURE = 19;
    public static final int MSG_FORMAT_SD_CARD = 20;
    public static final int MSG_DEVICE_INFO = 21;
    public static final int MSG_DOWNLOAD_FINISH = 22;

    /**
     * These continue the sequence at 23 and 24; any new code needs a number not already used here
     * to stay distinct.
     */
    public static final int MSG_LIST_FRONT_JOURNEY_PICTURE_INFO = 23;
    public static final int MSG_LIST_REAR_JOURNEY_PICTURE_INFO = 24;

}
