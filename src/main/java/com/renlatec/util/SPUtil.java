package com.renlatec.util;

import com.blankj.utilcode.util.SPUtils;

/**
 * Reads the values the app keeps in its "DATA_CACHES" preferences.
 */
public class SPUtil {
    private static final String SP_NAME = "DATA_CACHES";

    public static String getToken() {
        return SPUtils.getInstance(SP_NAME).getString("Token", "");
    }

    public static String getFirmwareVersion() {
        return SPUtils.getInstance(SP_NAME).getString("qgjFirmwareVersion", "");
    }
}
