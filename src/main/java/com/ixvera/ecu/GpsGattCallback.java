/*
 * Sets up a standalone GPS connection on a GpsManager. The required-service check stores the GPS
 * write and notify characteristics, and initialize, which runs after that check, builds the writer
 * and enables notifications. Unlike the ECU callback, it uses notifications rather than
 * indications, checks no device-information fields, and reports optional services as supported.
 */
package com.ixvera.ecu;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import androidx.annotation.NonNull;

import com.ixvera.blesdk.profile.data.SimpleDataMerger;
import com.ixvera.blesdk.utils.LogUtils;
import com.ixvera.command.ManagerGattCallback;

public final class GpsGattCallback extends ManagerGattCallback {

    public final GpsManager gpsManager;

    public GpsGattCallback(GpsManager manager) {
        super(manager);
        gpsManager = manager;
    }

    @Override
    public void initialize() {
        super.initialize();
        gpsManager.deviceInfo.initialize(gpsManager, this::setNeedClearCache);
        gpsManager.writeQueue = new GpsWriteRequest(this);
        // The same GpsWriteRequest both receives merged notifications and writes outgoing frames.
        gpsManager.setNotificationCallback(gpsManager.notifyCharacteristic)
                .merge(new SimpleDataMerger(false))
                .with(gpsManager.writeQueue);
        gpsManager.enableNotifications(gpsManager.notifyCharacteristic).enqueue();
    }

    @Override
    public boolean isRequiredServiceSupported(@NonNull BluetoothGatt gatt) {
        final BluetoothGattService gpsService = gatt.getService(GpsManager.SERVICE_UUID);
        if (gpsService == null) {
            LogUtils.i("isOptionalServiceSupported fail @ gps getService");
            return false;
        }
        gpsManager.writeCharacteristic =
                gpsService.getCharacteristic(GpsManager.WRITE_CHARACTERISTIC_UUID);
        gpsManager.notifyCharacteristic =
                gpsService.getCharacteristic(GpsManager.NOTIFY_CHARACTERISTIC_UUID);

        if (gpsManager.writeCharacteristic == null || gpsManager.notifyCharacteristic == null) {
            LogUtils.e("GpsManagerV1", "isRequiredServiceSupported fail @ gps getCharacteristic");
            return false;
        }

        // The notify characteristic must have PROPERTY_NOTIFY; PROPERTY_INDICATE alone is not
        // accepted here.
        boolean writeRequest = (gpsManager.writeCharacteristic.getProperties()
                & BluetoothGattCharacteristic.PROPERTY_WRITE) > 0;
        boolean notify = (gpsManager.notifyCharacteristic.getProperties()
                & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0;
        if (!writeRequest || !notify) {
            LogUtils.e("GpsManagerV1", "isRequiredServiceSupported fail @ gps getProperties");
            return false;
        }

        LogUtils.i("GpsManagerV1", "isRequiredServiceSupported ok");
        return true;
    }

    @Override
    public void onServicesInvalidated() {
        LogUtils.d("GpsManagerV1", "onServicesInvalidated");
        // Only adds a log line before the inherited handling.
        super.onServicesInvalidated();
    }

    /**
     * Callback passed to deviceInfo.initialize. It ignores the device and clears needClearCache.
     */
    public void setNeedClearCache(BluetoothDevice device) {
        LogUtils.d("CommandManager", "set need clear cache:false");
        gpsManager.needClearCache = false;
    }

    @Override
    public boolean isOptionalServiceSupported(@NonNull BluetoothGatt gatt) {
        // No optional services are probed, so this always returns true.
        return true;
    }

}
