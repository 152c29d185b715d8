/*
 * Resolves storage paths, reads an image's file path from the media store, and launches
 * installation of a package file. Every path helper returns a string ending in File.separator, so
 * callers can append a file name directly. getDownloadPath prefers app-specific external storage
 * and falls back to the internal cache. installApk relies on a FileProvider registered under the
 * authority it passes.
 */
package com.velritra.run.intelligence.model.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.donkingliang.imageselector.utils.VersionUtils;

import java.io.File;

/**
 * SD卡
 */

public class SdUtils {

    /**
     * 获取SD卡的根目录
     *
     * @return 返回SD卡根目录
     */
    public static String getRootPath() {
        // Appending File.separator lets callers concatenate a file name without adding their own
        // slash.
        return Environment.getExternalStorageDirectory() + File.separator;
    }

    /**
     * 获取下载路径
     */
    public static String getDownloadPath(Context context) {
        File rootDirectory = null;
        // External storage is used when it is mounted, or when it is built in rather than
        // removable.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            if (VersionUtils.isAndroidQ()) {
                // This branch is taken when VersionUtils.isAndroidQ() holds, and uses the
                // app-specific Downloads directory; otherwise the external cache directory is
                // used.
                rootDirectory = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            } else {
                rootDirectory = context.getExternalCacheDir();
            }
        }
        // 获取失败
        if (rootDirectory == null) {
            // Both external calls can return null when shared storage is unavailable, so the
            // internal cache directory serves as the fallback.
            rootDirectory = context.getCacheDir();
        }
        return rootDirectory.getPath() + File.separator;
    }

    /**
     * 获取相机拍照后的路径
     */
    public static String getCameraPath() {
        return Environment.getExternalStorageDirectory()
                + File.separator + Environment.DIRECTORY_DCIM
                + File.separator + "Camera"
                + File.separator;
    }

    /**
     * 根据Uri查询数据库，获取图片路径
     */
    public static String getResultPhotoPath(Context context, Uri uri) {
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, filePathColumn, null, null, null);
        // A null cursor, like an empty one, makes the method return null.
        if (cursor == null) {
            return null;
        }
        String picturePath = null;
        if (cursor.moveToFirst()) {
            // The DATA column holds the file path stored by the media provider for that image.
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            picturePath = cursor.getString(columnIndex);
        }
        cursor.close();
        return picturePath;
    }

    public static void installApk(Activity activity, Context context, String filePath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The authority must match a provider declared in the manifest. getUriForFile throws
        // IllegalArgumentException if the file lies outside the paths that provider shares.
        Uri uri = FileProvider.getUriForFile(context, "com.velritra.run.intelligence.fileprovider", new File(filePath));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);// 声明任务栈
        //添加这一句表示对目标应用临时授权该Uri所代表的文件
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
        // The calling activity finishes right after the installer is started.
        activity.finish();

    }

}
