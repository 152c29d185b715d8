/*
 * Stores files under the app's external files directory: copyTo copies the content behind a Uri
 * into the "led" folder, makePath reserves a path, saveBitmap writes a compressed bitmap, and
 * readFileToByteArray loads a whole file into memory. Each writer creates its folder when missing
 * and deletes any file already at the target name before writing, so results replace earlier files
 * of that name. copyTo and saveBitmap print errors and return "", and readFileToByteArray returns
 * null, so callers must check the result.
 */
package com.lorrilin.flexiblescreen.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.pelnorex.thinkride.util.LogWrapper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class FileUtil {

    public static String copyTo(Context src, Uri dstFile, String filename) {
        try {
            // dstFile is the source here: it is opened read-only through the content resolver,
            // while src is the Context.
            ParcelFileDescriptor descriptor = src.getContentResolver().openFileDescriptor(dstFile, "r");
            FileInputStream inputStream = new FileInputStream(descriptor.getFileDescriptor());

            // getExternalFilesDir can return null when storage is unavailable; the
            // NullPointerException then lands in the catch and the method returns "".
            File directory = src.getExternalFilesDir("led");
            if (!directory.exists()) {
                directory.mkdirs();
            }
            String path = dstFile.getPath();
            // Fallback name used only when the Uri has no path segments.
            String filename1 = "led.txt";
            List<String> segments = dstFile.getPathSegments();
            // Document ids carry a prefix, so "primary:Download/led.txt" gives "led.txt". Text up
            // to the first ':' and then up to the last separator is removed.
            if (!segments.isEmpty()) {
                filename1 = segments.get(segments.size() - 1);
                if (filename1.contains(":")) {
                    filename1 = filename1.substring(filename1.indexOf(":") + 1);
                }
                if (filename1.contains(File.separator)) {
                    filename1 = filename1.substring(filename1.lastIndexOf(File.separator) + 1);
                }
            }
            File outgoingDstFile = new File(directory.getAbsoluteFile() + File.separator + filename1);
            LogWrapper.e("FileUtil", "目标路径::" + outgoingDstFile.getAbsolutePath() + " - " + path + " - " + dstFile + " - " + segments + " - " + filename1);
            if (outgoingDstFile.exists()) {
                // An existing file of the same name is replaced.
                outgoingDstFile.delete();
            }
            FileOutputStream fileOutputStream = new FileOutputStream(outgoingDstFile);
            byte[] buffer = new byte[5120];
            int byteCount = 0;
            // Copies in 5120-byte chunks until read returns -1.
            while ((byteCount = inputStream.read(buffer)) != -1) {
                fileOutputStream.write(buffer, 0, byteCount);
            }
            fileOutputStream.flush();
            fileOutputStream.close();
            inputStream.close();
            return outgoingDstFile.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception.
        return "";
    }

    public static String makePath(Context context, String dirName, String fileName) {
        // Unlike the other writers this is not wrapped in try, so a failure here reaches the
        // caller.
        File directory = context.getExternalFilesDir(dirName);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        File outgoingFile = new File(directory.getAbsoluteFile() + File.separator + fileName);
        LogWrapper.e("FileUtil", "目标路径::" + outgoingFile.getAbsolutePath());
        if (outgoingFile.exists()) {
            outgoingFile.delete();
        }
        // Only a path is returned; the file is not created and any old one has been deleted, so
        // the caller must write it.
        return outgoingFile.getAbsolutePath();
    }

    public static byte[] readFileToByteArray(String path) {
        // The whole file is buffered in memory, so its size is bounded by available heap.
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(path);
            while ((len = fis.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }
            return outputStream.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Reached only on failure; the finally block has already closed both streams.
        return null;
    }

    public static String saveBitmap(Context context, Bitmap taskBitmap, String name) {
        // Saves as JPEG into the "led" folder; name is used verbatim, so it must carry its own
        // extension.
        return saveBitmap(context, taskBitmap, "led", name, Bitmap.CompressFormat.JPEG);
    }

    public static String saveBitmapPng(Context context, Bitmap taskBitmap, String name) {
        // PNG counterpart of saveBitmap, also into the "led" folder.
        return saveBitmap(context, taskBitmap, "led", name, Bitmap.CompressFormat.PNG);
    }

    public static String saveBitmap(Context context, Bitmap taskBitmap, String dirName, String name, Bitmap.CompressFormat format) {
        try {
            File directory = context.getExternalFilesDir(dirName);
            if (!directory.exists()) {
                directory.mkdirs();
            }
            File outgoingDstFile = new File(directory.getAbsoluteFile() + File.separator + name);
            LogWrapper.e("FileUtil", "目标路径::" + outgoingDstFile.getAbsolutePath());
            if (outgoingDstFile.exists()) {
                outgoingDstFile.delete();
            }
            FileOutputStream fileOutputStream = new FileOutputStream(outgoingDstFile);
            // Quality 100 is the highest JPEG setting; PNG is lossless and ignores it.
            taskBitmap.compress(format, 100, fileOutputStream);
            fileOutputStream.close();
            return outgoingDstFile.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returned when anything above fails.
        return "";
    }

}
