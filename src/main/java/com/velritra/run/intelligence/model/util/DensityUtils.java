package com.velritra.run.intelligence.model.util;

import android.content.Context;

/**
 * dp 与 px 换算
 */
public class DensityUtils {

    public static int dip2px(Context context, float dp) {
        return DimensUtils.dp2px(context, dp);
    }
}
