package net.fennora.sytaren.utils;

import android.content.Context;

/**
 * What the mirror's home shows behind its cards: the theme's wallpaper (mode 1) or the launcher's
 * own wallpaper (mode 2).
 */
public class LauncherUtils {
    private static final String KEY_LAUNCHER_MODE = "launcher_mode";
    public static final int MODE_THEME = 1;
    public static final int MODE_LAUNCHER_WALLPAPER = 2;

    private static final LauncherUtils sInstance = new LauncherUtils();

    public static LauncherUtils getInstance() {
        return sInstance;
    }

    public void setLauncherMode(Context context, int mode) {
        SpUtil.put(context, KEY_LAUNCHER_MODE, mode);
    }

    public boolean isLauncherWallpaper(Context context) {
        return SpUtil.getInt(context, KEY_LAUNCHER_MODE, MODE_THEME) == MODE_LAUNCHER_WALLPAPER;
    }
}
