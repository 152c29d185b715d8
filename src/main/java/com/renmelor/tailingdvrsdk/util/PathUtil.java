/*
 * Builds local storage folders and stores their paths in static fields. setPath places front and
 * rear video and picture folders under a folder named by mac on external storage. setThumbnailPath
 * places a thumbnails folder under the app's external cache. Every path field is empty until its
 * setter runs, so the setter has to be called before the paths are used. Each path ends with a
 * separator, so a file name can be appended directly.
 */
package com.renmelor.tailingdvrsdk.util;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;

public class PathUtil {
    private static final String TAG = "PathUtil";

    public static String frontVideoPath = "";//前路视频存储目录
    public static String rearVideoPath = ""; //后路视频存储目录
    public static String frontPicturePath = ""; //前路图片存储目录
    public static String rearPicturePath = ""; //后路图片存储目录
    public static String thumbnailPath = ""; //缩略图存储目录

    public static void setPath(String mac) {
        // Example: mac "AB" with external storage at /storage/emulated/0 gives
        // /storage/emulated/0/AB/, then front_video/ under it. A null mac turns into the folder
        // name "null" through string concatenation.
        String dataPath = Environment.getExternalStorageDirectory() + File.separator + mac + File.separator;

        frontVideoPath = dataPath + "front_video" + File.separator;
        rearVideoPath = dataPath + "rear_video" + File.separator;

        Log.d(TAG, "setPath: " + frontVideoPath);
        Log.d(TAG, "setPath: " + rearVideoPath);

        File frontVideoDir = new File(frontVideoPath);
        // mkdirs also creates the missing mac folder above this one. A failure is only logged, and
        // the field keeps its path either way.
        if (!frontVideoDir.exists()) {
            boolean mk = frontVideoDir.mkdirs();
            if (mk) {
                Log.d(TAG, "setPath: mk frontVideoDir succeeded");
            } else {
                Log.d(TAG, "setPath: mk frontVideoDir failed");
            }
        }

        File rearVideoDir = new File(rearVideoPath);
        if (!rearVideoDir.exists()) {
            boolean mk = rearVideoDir.mkdirs();
            if (mk) {
                Log.d(TAG, "setPath: mk rearVideoDir succeeded");
            } else {
                Log.d(TAG, "setPath: mk rearVideoDir failed");
            }
        }

        // Picture paths are set after the video folders exist, using the same dataPath prefix.
        frontPicturePath = dataPath + "front_picture" + File.separator;
        rearPicturePath = dataPath + "rear_picture" + File.separator;

        Log.d(TAG, "setPath: " + frontPicturePath);
        Log.d(TAG, "setPath: " + rearPicturePath);

        File frontPictureDir = new File(frontPicturePath);
        if (!frontPictureDir.exists()) {
            boolean mk = frontPictureDir.mkdirs();
            if (mk) {
                Log.d(TAG, "setPath: mk frontPictureDir succeeded");
            } else {
                Log.d(TAG, "setPath: mk frontPictureDir failed");
            }
        }

        File rearPictureDir = new File(rearPicturePath);
        if (!rearPictureDir.exists()) {
            boolean mk = rearPictureDir.mkdirs();
            if (mk) {
                Log.d(TAG, "setPath: mk rearPictureDir succeeded");
            } else {
                Log.d(TAG, "setPath: mk rearPictureDir failed");
            }
        }
    }

    public static void setThumbnailPath(Context context) {
        // getExternalCacheDir returns null when shared storage is unavailable, and concatenation
        // then yields the relative path "null/thumbnails/".
        thumbnailPath = context.getExternalCacheDir() + File.separator + "thumbnails" + File.separator;
        File thumbnailDir = new File(thumbnailPath);
        if (!thumbnailDir.exists()) {
            boolean mk = thumbnailDir.mkdirs();
            if (mk) {
                Log.d(TAG, "setPath: mk thumbnailDir succeeded");
            } else {
                Log.d(TAG, "setPath: mk thumbnailDir failed");
            }
        }
    }
}
