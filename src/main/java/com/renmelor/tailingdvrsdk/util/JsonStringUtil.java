/*
 * Fixed key names and cmdType values for the JSON command protocol exchanged with the DVR. The
 * cmdType key names the command, and the other keys carry a file name, time stamp, count, number
 * or start time. The value strings are compared as exact, case-sensitive text. Since they are
 * compile-time constants, they are inlined into the classes that use them.
 */
package com.renmelor.tailingdvrsdk.util;

public class JsonStringUtil {
    // 各种返回的状态信息,ok代表执行成功，end表示下载结束，error表示失败
    public static final String OK = "ok";
    public static final String ERROR = "error";
    public static final String END = "end";

    //key，固定值
    public static final String KEY_CMD_TYPE = "cmdType";
    public static final String KEY_STATUS = "status";
    public static final String KEY_FILE_NAME = "fileName";
    public static final String KEY_TIME_STAMP = "timeStamp";
    public static final String KEY_COUNT = "count";
    public static final String KEY_NUMBER = "number";
    public static final String KEY_START_TIME = "startTime";

    /**
     * Unlike the entries above, these two have no KEY_ prefix.
     */
    public static final String INFO = "info";
    public static final String START = "start";

    //value，cmdType 对应
    public static final String VALUE_LIST_JOURNEY_INFO = "listJourneyInfo"; //相机行驶记录列表命令
    /**
     * Same text as VALUE_LIST_JOURNEY_INFO with "Pic" appended; the front and rear picture
     * variants below follow the same pattern.
     */
    public static final String VALUE_LIST_JOURNEY_INFO_PICTURE = "listJourneyInfoPic"; //相机行驶记录列表图片
    public static final String VALUE_FRONT_LIST_JOURNEY_INFO = "listFrontJourneyInfo"; //前路行车记录列表命令
    public static final String VALUE_REAR_LIST_JOURNEY_INFO = "listRearJourneyInfo"; //后路行车记录列表命令
    /**
     * Front and rear variants differ only in the word Front or Rear inside the string.
     */
    public static final String VALUE_LIST_FRONT_JOURNEY_VIDEO = "listFrontJourneyVideo";
    public static final String VALUE_LIST_REAR_JOURNEY_VIDEO = "listRearJourneyVideo";
    public static final String VALUE_DOWNLOAD_FRONT_VIDEO = "downloadFrontVideo";//下载前路视频
    public static final String VALUE_DOWNLOAD_REAR_VIDEO = "downloadRearVideo";//下载后路视频
    public static final String VALUE_DOWNLOAD_FRONT_PICTURE = "downloadFrontPicture";//下载前路抓拍的图片
    public static final String VALUE_DOWNLOAD_REAR_PICTURE = "downloadRearPicture";//下载后路抓拍的图片
    public static final String VALUE_DELETE_FRONT_VIDEO = "deleteFrontVideo";//删除前路视频
    public static final String VALUE_DELETE_REAR_VIDEO = "deleteRearVideo";//删除后路视频
    public static final String VALUE_DELETE_FRONT_PICTURE = "deleteFrontPicture";//删除前路抓拍图片
    public static final String VALUE_DELETE_REAR_PICTURE = "deleteRearPicture";//删除后路抓拍图片
    public static final String VALUE_REPLAY_FRONT_VIDEO = "replayFrontVideo";//回放前路视频
    public static final String VALUE_REPLAY_REAR_VIDEO = "replayRearVideo";//回放后路视频
    public static final String VALUE_DOWNLOAD_FRONT_THUMBNAIL = "downloadFrontThumbnail";//下载前路视频的缩略图
    public static final String VALUE_DOWNLOAD_REAR_THUMBNAIL = "downloadRearThumbnail";//下载后路视频的缩略图
    public static final String VALUE_DOWNLOAD_FINISH = "downloadFinish"; //下载完毕
    public static final String VALUE_CANCEL_DOWNLOAD = "cancelDownload";//取消下载任务
    public static final String VALUE_CANCEL_PLAY = "cancelPlay";//取消播放
    public static final String VALUE_FORMATTING_DVR = "formattingDVR";//格式化SDCard
    /**
     * Front and rear counterparts of VALUE_LIST_JOURNEY_INFO_PICTURE.
     */
    public static final String VALUE_LIST_FRONT_JOURNEY_INFO_PICTURE = "listFrontJourneyInfoPic";
    public static final String VALUE_LIST_REAR_JOURNEY_INFO_PICTURE = "listRearJourneyInfoPic";
    public static final String VALUE_LIST_FRONT_JOURNEY_PICTURE = "listFrontJourneyPicture"; //获取前路画面抓拍图片列表
    public static final String VALUE_LIST_REAR_JOURNEY_PICTURE = "listRearJourneyPicture";//获取后路画面抓拍图片列表
    public static final String VALUE_HEARTBEAT = "heartbeat";//心跳包

}
