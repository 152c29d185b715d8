/*
 * Uses the shared EcuPacketCodec on the ECU channel and writes each outgoing frame to the command
 * characteristic. A frame longer than one packet is split into several writes; failures go to
 * resultTask and completions to responseTask.
 */
package com.ixvera.codec;

import android.bluetooth.BluetoothGattCharacteristic;

import no.nordicsemi.android.ble.data.Data;

import com.ixvera.command.DataReceiver;

/**
 * Write请求发起者
 */
public final class EcuWriteRequest extends DataReceiver {

    public final EcuManagerCallback owner;

    public EcuWriteRequest(EcuManagerCallback callback) {
        super(callback.manager, PacketCodecHolder.CODEC);
        owner = callback;
    }

    @Override
    public final void processData(Data data) {
        owner.manager.writeCharacteristic(owner.manager.commandCharacteristic, data, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT)
                .split()
                .fail(owner.manager.resultTask)
                .done(owner.manager.responseTask)
                .enqueue();
    }
}
