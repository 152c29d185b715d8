/*
 * Sends each outgoing frame to the manager's write characteristic as a default write. The Nordic
 * BLE library splits it into packets that fit the MTU, and failure and completion go to the
 * manager's resultTask and responseTask.
 */
package com.ixvera.ecu;

import android.bluetooth.BluetoothGattCharacteristic;

import com.ixvera.command.DataReceiver;

import no.nordicsemi.android.ble.data.Data;

public final class CharacteristicWriter extends DataReceiver {

    public final GpsV11GattCallback owner;

    public CharacteristicWriter(GpsV11GattCallback owner) {
        super(owner.device, SimpleFrameCodecHolder.codec);
        this.owner = owner;
    }

    @Override
    public void processData(Data sent) {
        owner.device.writeCharacteristic(owner.device.writeCharacteristic, sent, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT)
                .split()
                .fail(owner.device.resultTask)
                .done(owner.device.responseTask)
                .enqueue();
    }
}
