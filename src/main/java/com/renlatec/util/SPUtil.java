package com.renlatec.util;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * Reads the values the app keeps in its "DATA_CACHES" preferences.
 */
public class SPUtil {
    private static final String SP_NAME = "DATA_CACHES";

    public static String getToken() {
        return Utils.getApp().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString("Token", "");
    }

    public static String getFirmwareVersion() {
        return Utils.getApp().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString("qgjFirmwareVersion", "");
    }
}
