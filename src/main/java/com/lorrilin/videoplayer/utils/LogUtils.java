/*
 * Debug and error log calls reach android.util.Log only while the public DEBUG flag is true; it
 * starts false.
 */
package com.lorrilin.videoplayer.utils;

import android.util.Log;

public class LogUtils {
    public static boolean DEBUG = false;

    public static void d(String tag, String msg) {
        if (DEBUG) {
            Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (DEBUG) {
            Log.e(tag, msg);
        }
    }
}
