package net.fennora.sytaren.utils;

import android.content.Context;

public class AppInfoUtil {

    /**
     * The app's name as the launcher shows it.
     */
    public static String getSelfAppName(Context context) {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }
}
