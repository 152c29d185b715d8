package net.fennora.sytaren.utils;

import android.content.Context;

public class DisplayUtil {

    public static int dp2Px(Context context, float dp) {
        return DimenUtil.dp2PixelSize(context, dp);
    }
}
