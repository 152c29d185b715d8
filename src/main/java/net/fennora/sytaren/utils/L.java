package net.fennora.sytaren.utils;

import android.util.Log;

/**
 * Logger of the projection module. v/d/i/w/e go to logcat while logcat is enabled and the priority
 * reaches the level set (android.util.Log priorities, VERBOSE by default). p and ps are kept
 * lines: they are written whatever the switch and the level; ps also names the calling thread.
 */
public class L {

    private static volatile boolean sLogcat = true;
    private static volatile int sLevel = Log.VERBOSE;

    public static void enableLogcat(boolean enable) {
        sLogcat = enable;
    }

    public static void setLogLevel(int level) {
        sLevel = level;
    }

    public static void v(String tag, String msg) {
        print(Log.VERBOSE, tag, msg);
    }

    public static void d(String tag, String msg) {
        print(Log.DEBUG, tag, msg);
    }

    /**
     * A text longer than logcat keeps in one line (about 4000 characters), in pieces of 3000.
     */
    public static void d_tolong(String tag, String msg) {
        String text = String.valueOf(msg);
        for (int start = 0; start < text.length(); start += 3000) {
            print(Log.DEBUG, tag, text.substring(start, Math.min(text.length(), start + 3000)));
        }
    }

    public static void i(String tag, String msg) {
        print(Log.INFO, tag, msg);
    }

    public static void w(String tag, String msg) {
        print(Log.WARN, tag, msg);
    }

    public static void e(String tag, String msg) {
        print(Log.ERROR, tag, msg);
    }

    public static void e(String tag, Throwable tr) {
        print(Log.ERROR, tag, Log.getStackTraceString(tr));
    }

    public static void e(String tag, String msg, Throwable tr) {
        print(Log.ERROR, tag, msg + '\n' + Log.getStackTraceString(tr));
    }

    public static void e(String tag, Throwable tr, String msg) {
        e(tag, msg, tr);
    }

    /**
     * An uncaught exception of a thread.
     */
    public static void e(String tag, Thread thread, Throwable tr) {
        print(Log.ERROR, tag, "uncaught in " + (thread == null ? "?" : thread.getName()) + '\n'
                + Log.getStackTraceString(tr));
    }

    public static void p(String tag, String msg) {
        Log.println(Log.INFO, tag, String.valueOf(msg));
    }

    public static void ps(String tag, String msg) {
        Log.println(Log.INFO, tag, "[" + Thread.currentThread().getName() + "] " + msg);
    }

    private static void print(int priority, String tag, String msg) {
        if (sLogcat && priority >= sLevel) {
            Log.println(priority, tag, String.valueOf(msg));
        }
    }
}
