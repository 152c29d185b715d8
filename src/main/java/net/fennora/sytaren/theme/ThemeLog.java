/*
 * Routes the library's log calls to android.util.Log, or to a shared static callback once
 * setLogCallback has installed one. v, d, w and e pass the matching Log priority constant to the
 * callback. logStack does nothing unless a callback is set.
 */
package net.fennora.sytaren.theme;

import android.util.Log;

public class ThemeLog {

    public interface LogCallback {
        void log(int priority, String tag, String info);

        void log(String tag, Throwable throwable);

        void logStack(String tag, String info);
    }

    /**
     * Static and unsynchronized; passing null to setLogCallback returns output to plain Log.
     */
    private static LogCallback sLogCallback;

    static void v(String tag, String info) {
        if (sLogCallback == null) {
            Log.v(tag, info);
        } else {
            sLogCallback.log(Log.VERBOSE, tag, info);
        }
    }

    static void d(String tag, String info) {
        if (sLogCallback == null) {
            Log.d(tag, info);
        } else {
            sLogCallback.log(Log.DEBUG, tag, info);
        }
    }

    static void w(String tag, String info) {
        if (sLogCallback == null) {
            Log.w(tag, info);
        } else {
            sLogCallback.log(Log.WARN, tag, info);
        }
    }

    static void e(String tag, String info) {
        if (sLogCallback == null) {
            Log.e(tag, info);
        } else {
            sLogCallback.log(Log.ERROR, tag, info);
        }
    }

    static void e(String tag, Throwable throwable) {
        if (sLogCallback == null) {
            // Without a callback only the throwable's message is logged, with no stack trace.
            Log.e(tag, throwable.getMessage());
        } else {
            sLogCallback.log(tag, throwable);
        }
    }

    static void logStack(String tag, String info) {
        if (sLogCallback != null) {
            sLogCallback.logStack(tag, info);
        }
    }

    public static void setLogCallback(LogCallback logCallback) {
        sLogCallback = logCallback;
    }

}
