/*
 * Mirrors the callbacks of Android's BluetoothGattCallback (connection state, service discovery,
 * characteristic change, read, write and RSSI) on top of IBle. Each method receives the
 * BluetoothGatt the event came from, and status and newState carry the platform's integer codes.
 */
package com.renlatec.ble_new.util;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

public interface IGattCallback extends IBle{

    void onConnectionStateChange(BluetoothGatt bluetoothGatt, int status, int newState);
    void onServicesDiscovered(BluetoothGatt bluetoothGatt, int status);
    void onCharacteristicChanged(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic characteristic);
    void onCharacteristicRead(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic characteristic, int status);
    void onCharacteristicWrite(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic characteristic, int status);
    void onReadRemoteRssi(BluetoothGatt bluetoothGatt, int rssi, int status);
}
