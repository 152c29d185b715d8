/*
 * Thin wrappers over Android Log that write verbose or error messages under one tag when IS_LOG is
 * set.
 */
package com.lorrilin.extract.frames.utils;

import android.util.Log;

public class LogMessage {

    public static final boolean IS_LOG = true;

    public static void v(String message) {
        if (IS_LOG)
            Log.v("VIDEO_TRIMMER ::", message);
    }

    public static void e(String message) {
        if (IS_LOG)
            Log.e("VIDEO_TRIMMER ::", message);
    }
}
