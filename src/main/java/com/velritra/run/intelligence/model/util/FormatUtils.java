package com.velritra.run.intelligence.model.util;

import android.content.Context;
import android.text.format.Formatter;

/**
 * 大小格式化
 */
public class FormatUtils {

    public static String formatSize(Context context, long size) {
        return Formatter.formatFileSize(context, size);
    }
}
