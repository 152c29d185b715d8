package com.lorrilin.map.common.listener;

/**
 * 通知主app去请求定位权限
 */
public interface RequestLocationPermissionListener {
}
