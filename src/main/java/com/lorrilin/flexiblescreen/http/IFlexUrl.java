/*
 * Holds relative endpoint paths that IFlexApi places in its request annotations, to be resolved
 * against the client's base URL.
 */
package com.lorrilin.flexiblescreen.http;

/**
 * 接口地址类
 *
 */
public class IFlexUrl {
    public static final String USE_COUPON_LIST = "api/coupon/lists";

    /**
     * Each path below is used by IFlexApi: FLEX_FILE_DIRECT as a GET with query parameters, the
     * rest as form-encoded POSTs.
     */
    public static final String FLEX_SCREEN_CONFIG = "api/amoled/config";
    public static final String FLEX_SIGNAL_LIST = "api/amoled/signal/list";
    public static final String FLEX_SIGNAL_SYNC = "api/amoled/signal/sync";
    public static final String FLEX_SIGNAL_IMG_LIST = "api/amoled/img/lst";
    public static final String FLEX_SIGNAL_IMG_DEL = "api/amoled/img/del";
    public static final String FLEX_SIGNAL_IMG_SAVE = "api/amoled/img/store";
    public static final String FLEX_FILE_DIRECT = "api/file/direct";
    public static final String FLEX_SPEECH_TEXT_INFO = "api/amoled/img/text/info";
    public static final String FLEX_SPEECH_TEXT_COLOR = "api/amoled/img/text/color";

}
