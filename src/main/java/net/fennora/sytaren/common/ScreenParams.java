package net.fennora.sytaren.common;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/** The phone screen's size in pixels, as it was when the module loaded. */
public final class ScreenParams {
    public static final int SCREEN_WIDTH;
    public static final int SCREEN_HEIGHT;

    static {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        SCREEN_WIDTH = metrics.widthPixels;
        SCREEN_HEIGHT = metrics.heightPixels;
    }

    private ScreenParams() {
    }
}
