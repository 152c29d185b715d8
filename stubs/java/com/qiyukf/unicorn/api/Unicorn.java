/*
 * Stand-in for Qiyu Unicorn's Unicorn entry point (com.qiyukf.unicorn:unicorn, not served): the
 * customer-service SDK is not rebuilt; this keeps the app key, options and image loader it was
 * configured with, whether it was started and the chat last asked for, until logout.
 */
package com.qiyukf.unicorn.api;

import android.content.Context;

public class Unicorn {
    private static Context sContext;
    private static String sAppKey;
    private static YSFOptions sOptions;
    private static UnicornImageLoader sImageLoader;
    private static boolean sInited;
    private static ConsultSource sSource;

    public static boolean config(Context context, String appKey, YSFOptions options, UnicornImageLoader imageLoader) {
        if (context == null || appKey == null) {
            return false;
        }
        sContext = context.getApplicationContext();
        sAppKey = appKey;
        sOptions = options;
        sImageLoader = imageLoader;
        return true;
    }

    public static void initSdk() {
        sInited = sAppKey != null;
    }

    /**
     * There is no chat screen to open here: the request is kept while the SDK is started.
     */
    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        if (sInited && context != null) {
            sSource = source;
        }
    }

    /**
     * The chat last asked for while started, as a run reads it back; null when none was
     */
    public static ConsultSource openedSource() {
        return sSource;
    }

    public static void logout() {
        sSource = null;
    }
}
