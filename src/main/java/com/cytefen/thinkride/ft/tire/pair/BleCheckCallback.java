/*
 * Continues the permission chain after the Bluetooth permission request. A full grant moves on to
 * the location check, and a permanent denial opens the system permission page with a PageCallback
 * that resumes from there.
 */
package com.cytefen.thinkride.ft.tire.pair;

import com.lorrilin.permission.SQOnPermissionCallback;
import com.lorrilin.permission.SQPermissionUtil;

import java.util.List;

class BleCheckCallback implements SQOnPermissionCallback {
    final TirePairListActivity activity;
    final int requestCode;

    public BleCheckCallback(TirePairListActivity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void onDenied(List<String> permissions, boolean never) {
        // Only a permanent denial is handled; any other denial ends the chain with nothing shown.
        if (never) {
            SQPermissionUtil.startPermissionActivity(activity, permissions, new PageCallback(this, permissions));
        }
    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {
        if (all) {
            activity.ensureLocationPermission(requestCode);
        }
    }
}
