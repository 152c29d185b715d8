/*
 * Debug helpers that write byte arrays into the app's external files directory under a "led"
 * folder. testSaveBitmap pulls RGB bytes from a bitmap, converts them with the converter selected
 * by num, and stores both the raw bytes and their Arrays.toString text form. Every write goes
 * through the three-argument saveBitmapData, which returns the written file's absolute path.
 */
package com.lorrilin.flexiblescreen.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.flexiblescreen.media.PixelConverterManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

public class TestTool {

    /**
     * 保存调试字节文件
     *
     * @param context 上下文
     * @param b       字节内容
     * @return 文件路径
     */
    public static String saveBitmapData(Context context, byte[] b) {
        String fileName = "led.data.txt";
        return saveBitmapData(context, b, fileName);
    }

    public static String saveBitmapDataOut(Context context, byte[] b) {
        String fileName = "led.dataout.txt";
        return saveBitmapData(context, b, fileName);
    }

    public static void testSaveBitmap(Context context, Bitmap bm, int rows, int cols, int num) {
        byte[] b = BitmapUtil.extractBitmap2RGB(bm);
        // rows and cols are passed to the converter with the raw RGB array, whose layout comes
        // from BitmapUtil.extractBitmap2RGB.
        byte[] rgbx = PixelConverterManager.getConverter(num).convertRGB2LED(b, rows, cols);
        String p = saveBitmapData(context, b);
        // The text copy holds the decimal form of each signed byte, for example "[0, -1, 12]", so
        // it can be read without a hex viewer.
        saveBitmapData(context, Arrays.toString(b).getBytes(), "led.data16.txt");
        String p2 = saveBitmapDataOut(context, rgbx);
        saveBitmapData(context, Arrays.toString(rgbx).getBytes(), "led.dataout16.txt");
        LogWrapper.e("TestTool", "p::" + p);
        LogWrapper.e("TestTool", "p2::" + p2);
    }

    /**
     * An existing file with the same name is deleted first, so each call replaces the previous
     * dump. Any exception is printed, and the method then returns "" instead of a path.
     */
    public static String saveBitmapData(Context context, byte[] b, String fileName) {
        String fileName_ = "";
        try {
            // The "led" subfolder is created on demand when it does not yet exist.
            File extFile = context.getExternalFilesDir("led");
            if (!extFile.exists()) {
                extFile.mkdirs();
            }
            File file = new File(extFile.getAbsoluteFile() + File.separator + fileName);
            LogWrapper.e("TestTool", "目标路径::" + file.getAbsolutePath());
            if (file.exists()) {
                file.delete();
            }
            FileOutputStream outputStream = new FileOutputStream(file);
            outputStream.write(b);
            outputStream.flush();
            outputStream.close();
            fileName_ = file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fileName_;
    }
}
