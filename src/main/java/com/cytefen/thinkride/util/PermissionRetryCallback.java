/*
 * Passes a permission grant through to the wrapped callback. When a denial is flagged as
 * no-ask-again, it opens the system settings page for the denied permissions and hands itself to
 * PermissionRetryPageCallback, which checks the page result against the full original set. An
 * ordinary denial is not passed on, so the wrapped callback hears only of grants.
 */
package com.cytefen.thinkride.util;

import android.app.Activity;

import com.lorrilin.permission.SQOnPermissionCallback;
import com.lorrilin.permission.SQPermissionUtil;

import java.util.List;

public class PermissionRetryCallback implements SQOnPermissionCallback {
    public final SQOnPermissionCallback callback;
    public final Activity activity;
    public final  String[] permissions;


    public PermissionRetryCallback(SQOnPermissionCallback callback, Activity activity, String[] permissions) {
        this.callback = callback;
        this.activity = activity;
        this.permissions = permissions;
    }

    @Override
    public void onGranted(List<String> permissionsList, boolean allGranted) {
        if (callback != null) {
            callback.onGranted(permissionsList, allGranted);
        }
    }

    @Override
    public void onDenied(List<String> denies, boolean noAskAgain) {
        if (noAskAgain) {
            SQPermissionUtil.startPermissionActivity(activity, denies, new PermissionRetryPageCallback(this,denies));
        }
    }
}
