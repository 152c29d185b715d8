package com.velritra.run.intelligence.model.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * 分享
 */
public class ShareUtil {

    public static byte[] bitmapToBytes(Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(format, quality, output);
        return output.toByteArray();
    }

    /**
     * 分享请求的唯一标识
     */
    public static String buildTransaction(String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
