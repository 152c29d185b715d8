/*
 * Receives GPS-channel data through the SimpleFrameCodecHolder codec and writes outgoing frames to
 * the manager's config characteristic, reporting failures to resultTask and completions to
 * responseTask.
 */
package com.ixvera.codec;

import android.bluetooth.BluetoothGattCharacteristic;

import com.ixvera.ecu.SimpleFrameCodecHolder;
import com.ixvera.command.DataReceiver;

import no.nordicsemi.android.ble.data.Data;

/**
 * GPS通道的Write请求发起者
 */
public final class EcuNotifyRequest extends DataReceiver {

    public final EcuManagerCallback owner;

    public EcuNotifyRequest(EcuManagerCallback callback) {
        super(callback.manager, SimpleFrameCodecHolder.codec);
        owner = callback;
    }

    /**
     * split() lets a frame longer than one packet go out as several writes in order.
     */
    @Override
    public final void processData(Data data) {
        // Only created when extendedTables is set, so configCharacteristic is non-null here.
        owner.manager.writeCharacteristic(owner.manager.configCharacteristic, data, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT)
                .split()
                .fail(owner.manager.resultTask)
                .done(owner.manager.responseTask)
                .enqueue();
    }
}
