package com.lorrilin.map.common.listener;

/**
 * 通知主app去请求悬浮窗权限
 */
public interface RequestWindowPermissionListener {
}
