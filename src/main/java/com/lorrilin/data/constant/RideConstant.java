/*
 * Collects ride constants: Bundle keys passed between screens for sharing and navigation, a
 * distance limit for local navigation, codes telling where a server key came from, default
 * coordinates and warning type codes. It also holds two mutable static fields, a debug flag and a
 * long-press tip, which every reader in the process shares.
 */
package com.lorrilin.data.constant;

public class RideConstant {
    /**
     * The share keys name Bundle extras, so sender and receiver must use the same constant for a
     * value to arrive.
     */
    public final static String BUNDLE_KEY_SHARE_ID = "bundle_key_share_id";
    public final static String BUNDLE_KEY_SHARE_START = "bundle_key_share_start";
    public final static String BUNDLE_KEY_SHARE_END = "bundle_key_share_end";
    public final static String BUNDLE_KEY_SHARE_ISCOLLECT = "bundle_key_share_iscollect";
    public final static String BUNDLE_KEY_SHARE_RECORD_ID = "bundle_key_share_record_id";
    public final static String BUNDLE_KEY_SHARE_FROM_TYPE = "bundle_key_share_from_type";
    public final static String BUNDLE_KEY_DEST_ADDRESS = "bundle_key_dest_address";
    public final static String BUNDLE_KEY_NEED_TO_NAVI = "bundle_key_need_to_navi"; //是否需要导航
    public final static String BUNDLE_KEY_CLIPBOARD_NAVI = "bundle_key_clipboard_navi"; //是否需要读取剪切板消息
    //结束导航界面传递经纬度
    public final static String BUNDLE_KEY_END_NAVI_LAT_LNG = "end_navi_latlng";
    //从哪个入口进入结束导航界面
    public final static String BUNDLE_KEY_END_NAVI_TYPE = "end_navi_type";
    //本地导航支持的最大距离
    public final static float MAX_LOCAL_NAVI_DISTANCE = 600000;
    // ######################### 服务器key来源 #########################
    //表示线上服务器请求返回的key
    public static final int KEY_TYPE_FROM_SERVER = 1;
    //表示本地缓存的服务器key
    public static final int KEY_TYPE_FROM_DAO = 0;
    /**
     * volatile makes a write seen by other threads without locking, but a read followed by a write
     * is still not atomic.
     */
    public static volatile boolean isDebugMode = false; //debug模式
    //长按提示语
    public static String longPressTip = "";
    // 默认经纬度
    public static final double DEFAULT_LATITUDE = 39.909604;
    /**
     * Used as a fallback position; it is paired with DEFAULT_LATITUDE and the two must be used
     * together.
     */
    public static final double DEFAULT_LONGITUDE = 116.397228;
    // ############################### 报警类型 ###############################
    public static final int WARNING_TYPE_SECURITY = 1;  //安全设防
    public static final int WARNING_TYPE_BATTERY_LOW = 2; //低电提醒
    public static final int WARNING_TYPE_BATTERY_NONE = 3; //断电提醒
    public static final int WARNING_TYPE_ABNORMAL = 4; //异动提醒
    public static final int WARNING_TYPE_FENCE = 5; //围栏报警
    /**
     * These codes are named only by their value, and SPEED (7) is declared after 8, so the order
     * here says nothing about the numbers.
     */
    public static final int WARNING_TYPE_8 = 8;
    public static final int WARNING_TYPE_SPEED = 7; //超速提醒
    public static final int WARNING_TYPE_9 = 9;
    public static final int WARNING_TYPE_10 = 10;
    public static final int WARNING_TYPE_11 = 11;
    public static final int WARNING_TYPE_12 = 12;
}
