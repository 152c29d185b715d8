/*
 * Declares the command set a BLE implementation exposes: init takes a connected BluetoothGatt and
 * the characteristic used for data, and the remaining exe/execute methods are entry points named
 * for vehicle operations such as binding, settings, locking, power, anti-theft state and lights.
 */
package com.renlatec.ble_new.util;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

public interface IBleCmd {

    void init(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic dataService);

    void exeUpdateKey(String type);

    void exeBindCar();

    void exeBindCar(String mac, String phoneSystem, String appVersion);

    void exeDelBindCar();

    void executeVehicleState();

    void executeCarSet(String base64BB);

    void executeCarSet(String type, int value);

    void executeCarSetBB(String base64BB);

    void executeCarSearch();

    void executeOpenCushion();

    void executeLock();

    void executeUnLock();

    void executeRemotePowerOn();

    void executeRemotePowerOff();

    void executeAntiTheftState();

    void exeEVBikeLight(String type, String status);
}
