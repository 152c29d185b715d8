package net.fennora.sytaren.utils;

import android.content.Context;
import android.provider.Settings;

public class SettingsCompat {

    /**
     * Whether the app may draw over other apps.
     */
    public static boolean hasSystemAlertWindowPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }
}
