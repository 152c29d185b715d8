/*
 * String constants for click event names, passed to EventtrackingHelper.addClickEvent and written
 * as {"click": name}. The comment groups cover riding, recorder, tire pressure and language.
 */
package com.lorrilin.eventtracking;

/**
 * Declared as an annotation type with no elements. Its members are implicitly public static final
 * constants.
 */
public @interface EventTrackingClick {
    /**
     * 骑行
     */
    String RIDE_START = "ride_start";
    String RIDE_PAUSE = "ride_pause";
    String RIDE_CONTINUE = "ride_continue";
    String RIDE_STOP = "ride_stop";
    String RIDE_MAP = "ride_map";
    String RIDE_RECORD = "ride_record";
    /**
     * 记录仪
     */
    String DVR = "dvr";
    String DVR_DOWNLOAD = "dvr_download";
    String DVR_DELETE = "dvr_delete";
    String DVR_SCREENSHOT = "dvr_screenshot";
    /**
     * 胎压监测
     */
    String TIRE = "tire";
    String TIRE_FRONT_PAIR = "tire_front_pair";
    String TIRE_BACK_PAIR = "tire_back_pair";


    String ADAS = "adas";


    /**
     * 语言设置
     */
    String LANGUAGE = "language";

    String ADD_DEVICE = "add_device";
    String ADD_DEVICE_WIFI = "add_device_wifi";
    String ADD_DEVICE_BLE = "add_device_ble";

    String NAVI_START = "navi_start";
    String NAVI_STOP = "navi_stop";

    String NAVI_MOTO_ICON = "navi_moto_icon";

    String EVENT_CLICK_EXOSPHERE_LIST = "exosphere_list";
    String EVENT_CLICK_EXOSPHERE_INLET = "exosphere_inlet";
}
