/*
 * Sends frames built with the simple frame codec to the GPS write characteristic of an EcuManager.
 * It is created only for the GPS channel and also receives merged GPS indications. Each write is
 * split into chunks and sent with response; failure goes to resultTask and completion to
 * responseTask.
 */
package com.ixvera.ecu;

import android.bluetooth.BluetoothGattCharacteristic;

import androidx.annotation.NonNull;

import com.ixvera.command.DataReceiver;

import no.nordicsemi.android.ble.data.Data;

public final class EcuNotifyWriteRequest extends DataReceiver {

    public final EcuGattCallback manager;

    public EcuNotifyWriteRequest(EcuGattCallback manager) {
        super(manager.ecuManager, SimpleFrameCodecHolder.codec);
        this.manager = manager;
    }

    @Override
    public void processData(@NonNull Data data) {
        manager.ecuManager.writeCharacteristic(
                manager.ecuManager.gpsWriteCharacteristic,
                data,
                BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT)
                .split()
                .fail(manager.ecuManager.resultTask)
                .done(manager.ecuManager.responseTask)
                .enqueue();
    }

}
