/*
 * Wraps android.util.Log and drops messages below a global minimum level or from tags in a
 * disabled set; the one-argument methods log under the shared TAG. init raises the level to INFO
 * and silences three tags, including the default TAG value ble-lib. After init, the one-argument
 * methods print nothing until enableTag is called for that tag. caller reads a fresh stack trace
 * to report where a method was called from.
 */
package com.ixvera.blesdk.utils;

import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class LogUtils {
    public static String      TAG          = "ble-lib";
    public static int         logLevel     = Log.VERBOSE;
    public static Set<String> disabledTags = new HashSet<>();

    public static String caller() {
        // Depth 2 skips caller(int) and this method, so the result names the method that called
        // caller().
        return caller(2);
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void disableTag(String tag) {
        disabledTags.add(tag);
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void enableTag(String tag) {
        disabledTags.remove(tag);
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void init() {
        setLogLevel(Log.INFO);
        disableTag("ble-lib");
        disableTag("q-data");
        disableTag("MbtkUartOtaManager");
    }

    public static void printf(final int level, final String tag, final String fmt, Object... args) {
        // The message is formatted even when println then filters it out.
        println(level, tag, String.format(fmt, args));
    }

    public static void v(String msg) {
        v(TAG, msg);
    }

    public static void w(String msg) {
        w(TAG, msg);
    }

    public static void setLogLevel(int logLevel) {
        LogUtils.logLevel = logLevel;
    }

    public static String caller(int level) {
        Throwable throwable = new Throwable();

        try {
            // Index 0 is this method itself; a depth beyond the end of the stack throws and yields
            // unknown source.
            StackTraceElement e = throwable.getStackTrace()[level];

            return e.getMethodName() + " " + e.getFileName() + ":" + e.getLineNumber();
        } catch (Exception ex) {
            return "unknown source";
        }
    }

    public static void d(String tag, String msg) {
        println(Log.DEBUG, tag, msg);
    }

    public static void e(String tag, String msg) {
        println(Log.ERROR, tag, msg);
    }

    public static void i(String tag, String msg) {
        println(Log.INFO, tag, msg);
    }

    public static int println(final int level, final String tag, final String msg) {
        // Levels follow Log's ordering from VERBOSE (lowest) to ERROR (highest), so with logLevel
        // INFO the d and v calls are dropped. A filtered message returns 0 instead of the written
        // byte count.
        if (level < logLevel) return 0;
        if (disabledTags.contains(tag)) return 0;

        return Log.println(level, tag, msg);
    }

    public static void v(String tag, String msg) {
        println(Log.VERBOSE, tag, msg);
    }

    public static void w(String tag, String msg) {
        println(Log.WARN, tag, msg);
    }
}
