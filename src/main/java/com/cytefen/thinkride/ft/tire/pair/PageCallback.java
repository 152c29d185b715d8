/*
 * Handles the return from the system permission page that BleCheckCallback opens after a permanent
 * denial, and resumes at the Bluetooth-enabled check.
 */
package com.cytefen.thinkride.ft.tire.pair;

import com.lorrilin.permission.SQOnPermissionPageCallback;
import com.lorrilin.permission.SQPermissionUtil;

import java.util.List;

class PageCallback implements SQOnPermissionPageCallback {
    private final BleCheckCallback bleCallback;
    private final List<String> permissions;

    public PageCallback(BleCheckCallback bleCallback, List<String> permissions) {
        this.bleCallback = bleCallback;
        this.permissions = permissions;
    }

    @Override
    public void onGranted() {
        // Re-checks the same permission list before continuing, so nothing proceeds unless every
        // listed permission is now held; unlike BleCheckCallback.onGranted, this goes straight to
        // the Bluetooth check.
        if (SQPermissionUtil.isGranted(bleCallback.activity, permissions)) {
            bleCallback.activity.ensureBluetoothEnabled(bleCallback.requestCode);
        }
    }

    @Override
    public void onDenied() {
    }
}
