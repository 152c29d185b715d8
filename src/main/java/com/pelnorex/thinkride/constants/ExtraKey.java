/*
 * Holds string key constants for device identity, settings on the adas side, time ranges, phone
 * and speed, location and car-use state. The class has no logic, so a key only lines up between
 * two places that use the same constant.
 */
package com.pelnorex.thinkride.constants;

public class ExtraKey {

    /**
     * KEY_MOBILE ("mobile") and KEY_PHONE ("phone") are separate keys, so a value put under one is
     * not found under the other.
     */
    public static final String KEY_MOBILE = "mobile";
    public static final String KEY_DEVICE_ID = "device_id";
    public static final String KEY_DEVICE_NAME = "device_name";
    /**
     * The value is "mac", not "device_mac", so it differs in form from the other device keys.
     */
    public static final String KEY_DEVICE_MAC = "mac";
    /**
     * The adas keys carry their own prefix so that they stay apart from the general device MAC
     * key.
     */
    public static final String KEY_ADAS_MAC = "adas_mac";
    public static final String KEY_ADAS_SOURCE = "adas_source";
    public static final String KEY_SHOW_TYPE = "show_type";
    public static final String KEY_ALARM_TYPE = "alarm_type";
    public static final String KEY_ALARM_SENSITIVITY = "alarm_sensitivity";
    public static final String KEY_VIRTUAL_POSITION = "virtual_position";
    public static final String KEY_FUNCTION_KEY = "function_key";
    public static final String KEY_OPEN = "opened";
    public static final String KEY_DEVICE_IMEI = "device_imei";

    //设备封面
    public static final String KEY_DEVICE_COVER = "device_cover";

    //设备型号
    public static final String KEY_MODEL = "model";

    //终端号
    public static final String KEY_DEVICE_TUC = "tuc";
    /**
     * Start and end time use separate keys; nothing here checks that they are used together or
     * that start comes before end.
     */
    public static final String KEY_START_TIME = "start_time";
    public static final String KEY_END_TIME = "end_time";

    //电话号码
    public static final String KEY_PHONE = "phone";

    //当前车速
    public static final String KEY_SPEED_KM = "speed_km";

    /**
     * A bare key with no other fields tied to it here.
     */
    public static final String KEY_RING = "ring";

    //类型
    public static final String KEY_TYPE = "type";

    //状态
    public static final String KEY_STATUS = "status";

    //纬度
    public static final String KEY_LATITUDE = "latitude";

    //经度
    public static final String KEY_LONGITUDE = "longitude";

    //是否在用车
    public static final String KEY_IS_USE_CAR = "is_use_car";

    //是否智能控车
    public static final String KEY_IS_INTELLIGENT_CONTROL = "is_intelligent_control";



}
