/*
 * Event asking for screen projection permission. It can carry the Activity to use; with the
 * no-argument constructor the Activity stays null.
 */
package com.lorrilin.map.common.event;

import android.app.Activity;

/**
 * 手机投屏请求权限
 */
public class ProjectionPermissionRequireEvent {

    public Activity activity = null;

    public ProjectionPermissionRequireEvent(){}

    public ProjectionPermissionRequireEvent(Activity activity){
        this.activity = activity;
    }
}
