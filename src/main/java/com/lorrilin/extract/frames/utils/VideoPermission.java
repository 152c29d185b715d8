/*
 * Checks whether camera and media-read permissions are granted, choosing the storage permission by
 * SDK level, and asks the user for them when not. checkCamStoragePer returns true only when the
 * checked permissions are already held. Otherwise it fires a request with code 220, whose answer
 * arrives later through the activity's permission callback.
 */
package com.lorrilin.extract.frames.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class VideoPermission {

    public static boolean checkCamStoragePer(Activity activity) {
        /**
         * 检测相机和 sd 卡的权限
         */
        boolean checkResult = false;
        // On SDK 34 and up, storage counts as granted when either partial, user-selected visual
        // media access or full video access is held.
        if (Build.VERSION.SDK_INT >= 34) {//Android 14
            boolean storage = false;
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) != PackageManager.PERMISSION_GRANTED&&
                    ContextCompat.checkSelfPermission(activity,"android.permission.READ_MEDIA_VIDEO")!=PackageManager.PERMISSION_GRANTED) {
                storage=false;
            }else{
                storage=true;
            }
            boolean camera = false;
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                camera=false;
            }else{
                camera=true;
            }
            if (storage && camera) {
                checkResult = true;
            } else {
                // The fallback checks READ_MEDIA_VIDEO rather than partial access, so a user with
                // only partial access and no camera is asked for full video access too.
                checkResult = checkPermission(activity, "android.permission.READ_MEDIA_VIDEO", Manifest.permission.CAMERA);
            }
        } else if(Build.VERSION.SDK_INT==33) {
            checkResult = checkPermission(activity, "android.permission.READ_MEDIA_VIDEO", Manifest.permission.CAMERA);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10
            checkResult = checkPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        } else {
            checkResult = checkPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        }
        return checkResult;
    }

    /**
     * Stops at the first permission not granted and returns false. It then requests every
     * permission passed, not just the missing ones. If no permissions are passed it also returns
     * false and still makes a request.
     */
    private static boolean checkPermission(Activity activity, String... permissions) {
        boolean checkResult = false;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                checkResult = true;
            } else {
                checkResult = false;
            }
            if (!checkResult) {
                break;
            }

        }
        if (!checkResult) {
            ActivityCompat.requestPermissions(activity, permissions, 220);
        }
        return checkResult;
    }

}
