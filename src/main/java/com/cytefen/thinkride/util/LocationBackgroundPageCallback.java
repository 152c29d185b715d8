/*
 * Handles the return from the system settings page opened for background location, on behalf of
 * the owning LocationBackgroundCallback. A grant stores the permission's rejection flag as true
 * and reports a full grant with a null list. A denial reports whether the permission is now
 * permanently denied. With no owner callback, both outcomes go on to the home-page overlay prompt.
 */
package com.cytefen.thinkride.util;

import android.Manifest;

import com.lorrilin.permission.SQOnPermissionPageCallback;
import com.lorrilin.permission.SQPermissionUtil;

public class LocationBackgroundPageCallback implements SQOnPermissionPageCallback {
    public final LocationBackgroundCallback owner;

    public LocationBackgroundPageCallback(LocationBackgroundCallback onwer) {
        this.owner = onwer;
    }

    @Override
    public void onGranted() {
        PermissionHelper.savePermanentRejection(true, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        if (owner.callback != null) {
            owner.callback.onGranted(null, true);
        } else {
            PermissionHelper.requestFloatPermissionHomePage(owner.activity);
        }
    }

    @Override
    public void onDenied() {
        if (owner.callback != null) {
            owner.callback.onDenied(null, SQPermissionUtil.isPermanentDenied(owner.activity, Manifest.permission.ACCESS_BACKGROUND_LOCATION));
        } else {
            PermissionHelper.requestFloatPermissionHomePage(owner.activity);
        }
    }
}
