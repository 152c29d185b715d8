/*
 * Holds the string key names used as network request parameters, from general ones such as paging,
 * status and identifiers to settings used only by T-Box devices. Fields of an interface are
 * implicitly public static final, so each key is a compile-time constant and changing a value
 * changes the key every caller sends.
 */
package com.lorrilin.data.constant;

/**
 * 网络请求参数key
 */
public interface ParamsKey {
    //参数
    String CODE = "code";
    String DATA = "data";
    String TOKEN = "token";
    String STATUS = "status";
    //sim卡服务id
    String ICCID="iccid";
    String ID = "id";
    String LIMIT = "limit";
    String PAGE = "page";
    String TYPE = "type";
    String UUID = "uuid";

    //查询时间
    String QUERY_TIME = "query_time";

    //Tbox专用参数
    String TBOX_FALL_DOWN_EMAIL = "fall_down_email";//跌倒邮箱提醒，T-Box专用
    /**
     * The T-Box prefix exists only in the Java names; the key strings themselves carry no T-Box
     * marker, so alarm_type is sent exactly as written.
     */
    String TBOX_FALL_DOWN_MOBILE = "fall_down_mobile";//跌倒手机提醒，T-Box专用
    String TBOX_OVER_SPEED_KM = "over_speed_km";//超速值，T-Box专用
    String TBOX_SIDE_ALARM = "side_alarm";//侧支撑，T-Box设备专用
    String TBOX_FALL_DOWN_ALARM = "fall_down_alarm";//跌倒保护，T-Box设备专用
    String TBOX_SERIOUS_KNOCK_ALARM = "serious_knock_alarm";//严重碰撞报警，T-Box设备专用
    String TBOX_DOOR_ALARM = "door_alarm";//车门报警，T-Box设备专用
    String TBOX_KNOCK_ALARM = "knock_alarm";//碰触报警，T-Box设备专用
    String TBOX_KNOCK_ALARM_RATE = "knock_alarm_rate";//碰撞报警灵敏度，T-Box设备专用
    String TBOX_OVER_SPEED_ALARM = "over_speed_alarm";//超速报警，T-Box设备专用
    String TBOX_NO_POWER_ALARM = "no_power_alarm";//断电报警，T-Box设备专用
    String TBOX_FENCE_ALARM = "fence_alarm";//围栏报警，T-Box设备专用
    String TBOX_SEAT_ALARM = "seat_alarm";//座桶报警，T-Box设备专用
    String TBOX_FALL_ALARM = "fall_alarm";//倾倒报警，T-Box设备专用
    String TBOX_LOW_POWER_ALARM = "low_power_alarm";//低电报警，T-Box设备专用
    String TBOX_IS_ALARM = "is_alarm";//报警开关，T-Box设备专用
    String TBOX_IS_SMS = "is_sms";//短信提醒，T-Box设备专用
    String TBOX_IS_WECHAT = "is_wechat";//公众号提醒，T-Box设备专用
    String TBOX_ALARM_MODE = "alarm_mode";//报警模式，T-Box设备专用
    String TBOX_ALARM_TYPE = "alarm_type";//报警类型，T-Box设备专用
    String TBOX_ALARM_START_TIME = "alarm_start_time";//报警开始时间，T-Box设备专用
    String TBOX_ALARM_END_TIME = "alarm_end_time";//报警结束时间，T-Box设备专用
}
