/*
 * Holds the GATT characteristic that commands are written to, so that BleHandler.setBluetoothGatt
 * can hand it to the command sender.
 */
package com.renlatec.ble_new.bean;

import android.bluetooth.BluetoothGattCharacteristic;

import java.io.Serializable;

public class BlueToothBean implements Serializable  {

    /**
     * Null until the setter is called; BleHandler.setBluetoothGatt passes it on as it is.
     */
    private BluetoothGattCharacteristic mWriteGattCharacteristic;

    public BluetoothGattCharacteristic getmWriteGattCharacteristic() {
        return mWriteGattCharacteristic;
    }

    public void setmWriteGattCharacteristic(BluetoothGattCharacteristic mWriteGattCharacteristic) {
        this.mWriteGattCharacteristic = mWriteGattCharacteristic;
    }
}
