/*
 * Turns a failed characteristic write into an ended update and reports the opcode of the command
 * that failed.
 */
package com.ixvera.ky520;

import android.bluetooth.BluetoothDevice;

import androidx.annotation.NonNull;

import com.ixvera.blesdk.utils.LogUtils;

import no.nordicsemi.android.ble.callback.FailCallback;

public final class WriteFailHandler implements FailCallback {
    public final OtaBleManager bleManager;
    public final WriteCommand command;

    public WriteFailHandler(OtaBleManager bleManager, WriteCommand command) {
        this.bleManager = bleManager;
        this.command = command;
    }

    @Override
    public final void onRequestFailed(@NonNull BluetoothDevice device, int status) {
        LogUtils.i("", "write request fail: " + device + " : " + status);
        // -1 is passed in place of a device status; the GATT status only reaches the log line
        // above.
        this.bleManager.failWithCode(this.command.opcode, -1);
    }
}
