/*
 * Loads the two custom map style files bundled in the app's assets and returns each one as a byte
 * array.
 */
package com.lorrilin.map.gaode.ui.amap.route;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 从 assets 读取自定义地图样式文件
 */
public class CustomMapStyleLoader {

    public static byte[] getStyleData(Context context) {
        return readAssetFileData(context, "style.data");
    }

    public static byte[] getStyleExtraData(Context context) {
        return readAssetFileData(context, "style_extra.data");
    }

    /**
     * Reads the whole asset through a 1024-byte buffer. If opening or reading throws, the stack
     * trace is printed and an empty array is returned, so callers never get null.
     */
    public static byte[] readAssetFileData(Context context, String assetFileName) {
        InputStream inputStream = null;
        ByteArrayOutputStream bos = null;
        try {
            inputStream = context.getAssets().open(assetFileName);
            bos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                bos.write(buffer,0,len);
            }
            return bos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Both streams are closed whether or not the read worked. A failure to close is
            // rethrown as a RuntimeException.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        return new byte[]{};
    }

}
