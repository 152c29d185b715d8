package com.lorrilin.tbox.component.imp;

import android.content.Context;

/**
 * 权限检测，由宿主实现
 */
public interface PermissionCallback {

    /**
     * 检测定位权限
     */
    boolean checkLocationPermission(Context context);
}
