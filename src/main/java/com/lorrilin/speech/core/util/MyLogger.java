/*
 * Static logging that writes to the Android log and, when a Handler is set, also posts each
 * formatted line as a Message. Every level method funnels into log, which first checks the global
 * ENABLE switch. Calls without a tag use this class's own tag.
 */
package com.lorrilin.speech.core.util;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * 记录Logger
 */
public class MyLogger {

    private static final String DEBUG = "DEBUG";

    private static final String INFO = "INFO";

    private static final String WARN = "WARN";

    private static final String ERROR = "ERROR";

    private static final String TAG = "MyLogger";

    /**
     * Public and mutable; when false, log returns before both Log output and Handler delivery.
     */
    public static boolean ENABLE = true;

    private static Handler handler;

    public static void debug(String msg) {
        debug(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        log(DEBUG, tag, msg);
    }

    public static void info(String msg) {
        info(TAG, msg);
    }

    public static void info(String tag, String msg) {
        log(INFO, tag, msg);
    }

    public static void warn(String msg) {
        warn(TAG, msg);
    }

    public static void warn(String tag, String msg) {
        log(WARN, tag, msg);
    }

    public static void error(String msg) {
        error(TAG, msg);
    }

    public static void error(String tag, String msg) {
        log(ERROR, tag, msg);
    }

    private static void log(String level, String tag, String msg) {
        if (!ENABLE) {
            return;
        }
        // Only INFO and ERROR reach android.util.Log; DEBUG and WARN lines go only to the Handler,
        // if one is set.
        if (level.equals(INFO)) {
            Log.i(tag, msg);
        } else if (level.equals(ERROR)) {
            Log.e(tag, msg);
        }
        if (handler != null) {
            Message message = Message.obtain();
            // The tag is left out; for example warn("x") posts "[WARN]x" followed by a newline.
            String result = "[" + level + "]" + msg + "\n";
            message.obj = result;
            handler.sendMessage(message);
        }
    }

    /**
     * Static, so one Handler serves every caller; passing null stops Handler delivery.
     */
    public static void setHandler(Handler handler) {
        MyLogger.handler = handler;
    }

}
