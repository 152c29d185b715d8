package net.fennora.sytaren.utils;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.ViewConfiguration;

import java.lang.reflect.Field;

/**
 * Raises the view drawing-cache limit of the context to the size of the display it draws on, so
 * that a full-screen view of a large car display can be cached.
 */
public class SystemReflectUtil {
    private static final String TAG = "SystemReflectUtil";

    public static void invokeMaximumDrawingCacheSize(Context context, Display display) {
        if (context == null || display == null) {
            return;
        }
        Point size = new Point();
        display.getRealSize(size);
        int needed = size.x * size.y * 4;
        try {
            ViewConfiguration configuration = ViewConfiguration.get(context);
            if (configuration.getScaledMaximumDrawingCacheSize() >= needed) {
                return;
            }
            Field field = ViewConfiguration.class.getDeclaredField("mMaximumDrawingCacheSize");
            field.setAccessible(true);
            field.setInt(configuration, needed);
        } catch (Exception e) {
            L.w(TAG, "drawing cache size not raised: " + e);
        }
    }
}
