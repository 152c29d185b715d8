/*
 * Ends a run when any control write fails: it logs the status, queues a disconnect on the manager
 * and marks the shared stage with error 3, the same code OtaResponseCallback uses for bad
 * responses.
 */
package com.ixvera.ota3;

import android.bluetooth.BluetoothDevice;

import com.ixvera.blesdk.utils.LogUtils;

import no.nordicsemi.android.ble.callback.FailCallback;

public final class OtaRequestFailCallback implements FailCallback {
    private static final String TAG = LinkedSemiOtaManager.TAG;
    public final LinkedSemiOtaManager manager;

    public OtaRequestFailCallback(LinkedSemiOtaManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onRequestFailed(BluetoothDevice device, int status) {
        LogUtils.i(TAG, "onRequestFailed " + device + " : " + status);
        manager.disconnect().enqueue();
        manager.stage.updateError(3);
    }
}
