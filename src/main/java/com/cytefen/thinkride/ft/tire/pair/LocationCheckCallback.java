/*
 * Resumes pairing after the location permission request by going straight to the Bluetooth-enabled
 * check.
 */
package com.cytefen.thinkride.ft.tire.pair;

import com.lorrilin.permission.SQOnPermissionCallback;

import java.util.List;

class LocationCheckCallback implements SQOnPermissionCallback {

    final TirePairListActivity activity;
    final int requestCode;

    public LocationCheckCallback(TirePairListActivity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {
        // The all flag is not checked, so a partial grant still continues; a denial leaves the
        // chain stopped.
        activity.ensureBluetoothEnabled(requestCode);
    }

    @Override
    public void onDenied(List<String> permissions, boolean never) {

    }
}
