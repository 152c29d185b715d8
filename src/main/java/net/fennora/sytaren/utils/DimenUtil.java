package net.fennora.sytaren.utils;

import android.content.Context;
import android.util.TypedValue;

public class DimenUtil {

    public static float dp2Pixel(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * dp as whole pixels, rounded; a non-zero size gives at least one pixel.
     */
    public static int dp2PixelSize(Context context, float dp) {
        float px = dp2Pixel(context, dp);
        int size = Math.round(px);
        return size == 0 && px != 0 ? (px > 0 ? 1 : -1) : size;
    }

    public static int getDimensionPixelSize(Context context, int dimenRes) {
        return context.getResources().getDimensionPixelSize(dimenRes);
    }
}
