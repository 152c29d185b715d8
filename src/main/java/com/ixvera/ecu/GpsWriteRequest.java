/*
 * Writer for the standalone GPS manager. It encodes with the simple frame codec and sends each
 * frame to the manager's write characteristic, split into chunks and sent with response, reporting
 * failure to resultTask and completion to responseTask. It also receives the merged notifications
 * bound in GpsGattCallback.
 */
package com.ixvera.ecu;

import android.bluetooth.BluetoothGattCharacteristic;

import androidx.annotation.NonNull;

import com.ixvera.command.DataReceiver;

import no.nordicsemi.android.ble.data.Data;

public final class GpsWriteRequest extends DataReceiver {

    public final GpsGattCallback manager;

    public GpsWriteRequest(GpsGattCallback manager) {
        super(manager.gpsManager, SimpleFrameCodecHolder.codec);
        this.manager = manager;
    }

    @Override
    public void processData(@NonNull Data data) {
        manager.gpsManager.writeCharacteristic(
                manager.gpsManager.writeCharacteristic,
                data,
                BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT)
                .split()
                .fail(manager.gpsManager.resultTask)
                .done(manager.gpsManager.responseTask)
                .enqueue();
    }

}
