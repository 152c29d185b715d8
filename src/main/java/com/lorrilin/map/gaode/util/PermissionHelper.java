/*
 * Reports whether location permission is granted by passing both coarse and fine location to
 * SQPermissionUtil.isGranted in one call.
 */
package com.lorrilin.map.gaode.util;

import android.Manifest;
import android.content.Context;

import com.lorrilin.permission.SQPermissionUtil;

/**
 * 导航权限助手
 *
 */

public class PermissionHelper {

    /**
     * 是否有定位权限
     */
    public static boolean hashLocationPermission(Context context) {
        boolean locationPermission = SQPermissionUtil.isGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        return locationPermission;
    }
}
