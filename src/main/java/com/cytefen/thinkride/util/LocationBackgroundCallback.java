/*
 * Routes the result of the background-location request either to the caller's callback or, when
 * none was given, to the next home-page step, the overlay prompt. Every denial first marks the
 * home-page background-location prompt as answered. A denial reported as permanent opens the
 * system settings page instead, and LocationBackgroundPageCallback handles that page's result
 * using this object's callback and activity.
 */
package com.cytefen.thinkride.util;

import android.app.Activity;

import com.lorrilin.permission.SQOnPermissionCallback;
import com.lorrilin.permission.SQPermissionUtil;

import java.util.List;

public class LocationBackgroundCallback implements SQOnPermissionCallback {
    public final SQOnPermissionCallback callback;
    public final Activity activity;

    public LocationBackgroundCallback(SQOnPermissionCallback sqOnPermissionCallback, Activity activity) {
        this.callback = sqOnPermissionCallback;
        this.activity = activity;
    }

    @Override
    public void onGranted(List<String> permissionsList, boolean allGranted) {
        if (callback != null) {
            callback.onGranted(permissionsList, allGranted);
        } else {
            PermissionHelper.requestFloatPermissionHomePage(activity);
        }
    }

    @Override
    public void onDenied(List<String> deniedPermissions, boolean alwaysDenied) {
        PermissionHelper.setDonatRemindAgain(PermissionHelper.KEY_HOME_PAGE_LOCATION_THROUGHOUT, true);
        // Requested through createPermissionInterceptor, alwaysDenied is true only on the second
        // permanent denial, because the interceptor reports the first one as false.
        if (alwaysDenied) {
            SQPermissionUtil.startPermissionActivity(activity, android.Manifest.permission.ACCESS_BACKGROUND_LOCATION, new LocationBackgroundPageCallback(this));
        } else {
            if (callback != null) {
                callback.onDenied(deniedPermissions, false);
            }else {
                PermissionHelper.requestFloatPermissionHomePage(activity);
            }
        }
    }
}
