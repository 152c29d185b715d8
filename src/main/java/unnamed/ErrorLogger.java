package unnamed;

import com.pelnorex.thinkride.util.LogWrapper;

/**
 * Writes account and error notes to the error log.
 */
public class ErrorLogger {

    public static final String TAG = "ErrorLogger";

    public static void log(String message) {
        log(TAG, message);
    }

    public static void log(String tag, String message) {
        LogWrapper.e(tag, message);
    }
}
