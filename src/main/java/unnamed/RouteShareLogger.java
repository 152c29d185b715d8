package unnamed;

import android.content.Context;

import com.pelnorex.thinkride.util.LogWrapper;

public class RouteShareLogger {
    public static final String TAG = "RouteShare";

    /**
     * Writes the shared route text, with the app it was shared from, to the log.
     */
    public static void logShare(Context context, String shareText) {
        String from = context == null ? "" : context.getPackageName();
        LogWrapper.d(TAG, "分享路线::" + from + " - " + shareText);
    }
}
