package com.velritra.run.intelligence.model.util;

import android.content.Context;

/**
 * dp 与 px 换算
 */
public class DimensUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }
}
