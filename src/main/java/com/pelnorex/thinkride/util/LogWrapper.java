package com.pelnorex.thinkride.util;

import android.text.TextUtils;
import android.util.Log;

/**
 * 日志工具类
 *
 */
public class LogWrapper {
    /**
     * Off until init(true). Every method below logs nothing while it is false.
     */
    private static boolean DEBUG = false;

    /**
     * Send a {@link #VERBOSE} log message.
     *
     * @param msg The message you would like logged.
     */
    public static void v(String tag, String msg) {
        if (DEBUG) {
            Log.v(generateTag(tag), msg);
        }
    }

    /**
     * Send a {@link #VERBOSE} log message.
     *
     * @param msg The message you would like logged.
     * @param tr  An exception to log
     */
    public static void v(String tag, String msg, Throwable tr) {
        if (DEBUG) {
            Log.v(generateTag(tag), msg, tr);
        }
    }

    /**
     * Send a {@link #DEBUG} log message.
     *
     * @param msg The message you would like logged.
     */
    public static void d(String tag, String msg) {
        if (DEBUG) {
            Log.d(generateTag(tag), msg);
        }
    }

    /**
     * Send a {@link #DEBUG} log message.
     *
     * @param msg The message you would like logged.
     * @param tr  An exception to log
     */
    public static void d(String tag, String msg, Throwable tr) {
        if (DEBUG) {
            Log.d(generateTag(tag), msg, tr);
        }
    }

    /**
     * Send an {@link #INFO} log message.
     *
     * @param msg The message you would like logged.
     */
    public static void i(String tag, String msg) {
        if (DEBUG) {
            Log.i(generateTag(tag), msg);
        }
    }

    /**
     * Send a {@link #INFO} log message.
     *
     * @param msg The message you would like logged.
     * @param tr  An exception to log
     */
    public static void i(String tag, String msg, Throwable tr) {
        if (DEBUG) {
            Log.i(generateTag(tag), msg, tr);
        }
    }

    /**
     * Send a {@link #WARN} log message.
     *
     * @param msg The message you would like logged.
     */
    public static void w(String tag, String msg) {
        if (DEBUG) {
            Log.w(generateTag(tag), msg);
        }
    }

    /**
     * Send a {@link #WARN} log message and log the exception.
     *
     * @param msg The message you would like logged.
     * @param tr  An exception to log
     */
    public static void w(String tag, String msg, Throwable tr) {
        if (DEBUG) {
            Log.w(generateTag(tag), msg, tr);
        }
    }

    /*
     * Send a {@link #WARN} log message and log the exception.
     *
     * @param tr An exception to log
     */
    public static void w(String tag, Throwable tr) {
        if (DEBUG) {
            Log.w(generateTag(tag), tr);
        }
    }

    /**
     * Send an {@link #ERROR} log message.
     *
     * @param msg The message you would like logged.
     */
    public static void e(String tag, String msg) {
        if (DEBUG) {
            Log.e(generateTag(tag), msg);
        }
    }

    /**
     * Send a {@link #ERROR} log message and log the exception.
     *
     * @param msg The message you would like logged.
     * @param tr  An exception to log
     */
    public static void e(String tag, String msg, Throwable tr) {
        if (DEBUG) {
            Log.e(generateTag(tag), msg, tr);
        }
    }

    /**
     * Message-only variants use SqProcess as the tag prefix.
     */
    public static void e(String msg) {
        if (DEBUG) {
            Log.e(generateTag("SqProcess"), msg);
        }
    }


    public static void d(String msg) {
        if (DEBUG) {
            Log.d(generateTag("SqProcess"), msg);
        }
    }

    public static void v(String msg) {
        if (DEBUG) {
            Log.v(generateTag("SqProcess"), msg);
        }
    }


    /**
     * Builds a tag such as SqProcess:MainActivity.onCreate(L:42) from the call site.
     */
    private static String generateTag(String prefix) {
        StackTraceElement[] stackTraces = new Throwable().getStackTrace();
        StackTraceElement caller = null;
        if (stackTraces == null) {

        } else if (stackTraces.length > 1) {
            // Frame 0 is generateTag and frame 1 is the LogWrapper method, so frame 2 is the code
            // that called LogWrapper.
            caller = stackTraces[2];
        } else {
            caller = stackTraces[1];
        }

        String tag;
        if (caller == null) {
            tag = "SQ_ERROR";
        } else {
            // Keeps only the simple class name, so com.pelnorex.thinkride.MainActivity becomes
            // MainActivity.
            tag = String.format("%s.%s(L:%d)",
                    caller.getClassName().substring(caller.getClassName().lastIndexOf(".") + 1),
                    caller.getMethodName(),
                    caller.getLineNumber());
        }

        // A null or empty prefix leaves the tag without the colon.
        return !TextUtils.isEmpty(prefix) ? prefix + ":" + tag : tag;
    }

    /**
     * Call this early; messages logged before it are dropped.
     */
    public static void init(boolean debug) {
        DEBUG = debug;
    }
}
