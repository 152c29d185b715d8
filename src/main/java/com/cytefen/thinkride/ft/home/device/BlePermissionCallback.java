/*
 * Routes a permission request's outcome back to the owning DeviceBaseSetActivity, turning a denial
 * into notScan and a grant into openBluetoothAndScan.
 */
package com.cytefen.thinkride.ft.home.device;

import com.lorrilin.permission.SQOnPermissionCallback;

import java.util.List;

public class BlePermissionCallback implements SQOnPermissionCallback {

    private final DeviceBaseSetActivity activity;

    public BlePermissionCallback(DeviceBaseSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied(List<String> permissions, boolean never) {
        activity.notScan();
    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {
        // Runs on any grant callback, whatever the all flag says.
        activity.openBluetoothAndScan();
    }
}
