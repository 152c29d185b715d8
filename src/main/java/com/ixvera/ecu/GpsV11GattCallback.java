/*
 * Connects a GpsV11Manager and caches the found characteristics on it. The device is accepted only
 * when the service, both characteristics with the needed properties and the device-info fields are
 * present. After that, initialize negotiates the MTU, starts the device-info setup, installs a
 * CharacteristicWriter as the manager's writeQueue and routes merged notifications into that same
 * writer.
 */
package com.ixvera.ecu;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import com.ixvera.blesdk.profile.BleDeviceInfo;
import com.ixvera.blesdk.profile.data.SimpleDataMerger;
import com.ixvera.blesdk.utils.LogUtils;
import com.ixvera.command.ManagerGattCallback;

public final class GpsV11GattCallback extends ManagerGattCallback {

    public final GpsV11Manager device;

    public GpsV11GattCallback(GpsV11Manager device) {
        super(device);
        this.device =  device;
    }

    @Override
    public void initialize() {
        super.initialize();

        // The lambda keeps the smaller of the requested and negotiated MTU, so requesting 515 and
        // getting 247 leaves device.mtu at 247.
        GpsV11Manager.startMtuRequest(device, device.mtu)
                .with((bluetoothDevice, mtu) -> {
                    LogUtils.i("GpsManagerV1_1", "mtu:" + mtu);
                    device.mtu = Math.min(mtu, device.mtu);
                })
                .enqueue();

        // When device info calls back, disableCacheClear clears the manager's needClearCache flag.
        device.deviceInfo.initialize(device, this::disableCacheClear);

        // This must run before the notification callback below, which passes device.writeQueue and
        // would otherwise receive null.
        device.writeQueue = new CharacteristicWriter(this);

        // Incoming notification packets are joined by SimpleDataMerger and delivered to the same
        // writer, which is also a DataReceiver. Enabling notifications is queued only after this
        // registration.
        device.setNotificationCallback(device.notifyCharacteristic)
                .merge(new SimpleDataMerger(false))
                .with(device.writeQueue);
        device.enableNotifications(device.notifyCharacteristic).enqueue();
    }

    public void disableCacheClear(BluetoothDevice device) {
        LogUtils.d("CommandManager", "set need clear cache:false");
        this.device.needClearCache = false;
    }

    @Override
    public boolean isRequiredServiceSupported(BluetoothGatt gatt) {
        BluetoothGattService service = gatt.getService(GpsManager.SERVICE_UUID);
        if (service == null) {
            LogUtils.e("GpsManagerV1_1", "isRequiredServiceSupported fail @ gps getService");
            return false;
        }
        // The characteristics are stored on the manager as soon as they are looked up, before
        // their properties are checked.
        device.writeCharacteristic = service.getCharacteristic(GpsManager.WRITE_CHARACTERISTIC_UUID);
        device.notifyCharacteristic = service.getCharacteristic(GpsManager.NOTIFY_CHARACTERISTIC_UUID);
        if (device.writeCharacteristic == null || device.notifyCharacteristic == null) {
            LogUtils.e("GpsManagerV1_1", "isRequiredServiceSupported fail @ gps getCharacteristic");
            return false;
        }
        int properties1 = device.writeCharacteristic.getProperties();
        int properties2 = device.notifyCharacteristic.getProperties();
        // Only PROPERTY_WRITE is accepted for writing, which matches the WRITE_TYPE_DEFAULT writes
        // that CharacteristicWriter sends.
        boolean found1 = (properties1 & BluetoothGattCharacteristic.PROPERTY_WRITE) > 0;
        boolean found2 = (properties2 & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0;
        if (!found1 || !found2) {
            LogUtils.e("GpsManagerV1_1", "isRequiredServiceSupported fail @ gps getProperties");
            return false;
        }

        if (!device.deviceInfo.isRequiredServiceSupported(gatt, BleDeviceInfo.Field.SOFTWARE_VERSION,
                BleDeviceInfo.Field.FIRMWARE_VERSION, BleDeviceInfo.Field.HARDWARE_VERSION, BleDeviceInfo.Field.SN,
                BleDeviceInfo.Field.SID, BleDeviceInfo.Field.VIN)) {
            LogUtils.e("GpsManagerV1_1", "isRequiredServiceSupported fail @ info getService");
            return false;
        }
        LogUtils.i("GpsManagerV1_1", "isRequiredServiceSupported ok");
        return true;
    }

    @Override
    public boolean isOptionalServiceSupported(BluetoothGatt gatt) {
        // No optional services are needed.
        return true;
    }

    @Override
    public void onServicesInvalidated() {
        LogUtils.d("GpsManagerV1_1", "onServicesInvalidated");
        super.onServicesInvalidated();
    }
}
