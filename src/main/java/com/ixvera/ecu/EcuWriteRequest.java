/*
 * Uses the same write path as the GPS writer, but for the ECU channel. Frames come from the
 * extended frame codec and go to ecuWriteCharacteristic. Each write is split and sent with
 * response, then routed to the manager's resultTask on failure and responseTask on success.
 */
package com.ixvera.ecu;

import android.bluetooth.BluetoothGattCharacteristic;

import androidx.annotation.NonNull;

import com.ixvera.command.DataReceiver;

import no.nordicsemi.android.ble.data.Data;

public final class EcuWriteRequest extends DataReceiver {

    public final EcuGattCallback manager;

    public EcuWriteRequest(EcuGattCallback manager) {
        super(manager.ecuManager, ExtendedFrameCodecHolder.codec);
        this.manager = manager;
    }

    @Override
    public void processData(@NonNull Data data) {
        manager.ecuManager.writeCharacteristic(
                manager.ecuManager.ecuWriteCharacteristic,
                data,
                BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT)
                .split()
                .fail(manager.ecuManager.resultTask)
                .done(manager.ecuManager.responseTask)
                .enqueue();
    }

}
