package com.ixvera.codec;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.text.TextUtils;

import com.ixvera.blesdk.profile.BleDeviceInfo;
import com.ixvera.blesdk.profile.data.SimpleDataMerger;
import com.ixvera.blesdk.utils.LogUtils;
import com.ixvera.blesdk.utils.QgjUtils;
import com.ixvera.command.ManagerGattCallback;

/**
 * Finds the ECU, optional GPS and extra services, then sets up MTU, device-info checks,
 * indications and notifications on connect.
 */
public final class EcuManagerCallback extends ManagerGattCallback {

    public final EcuManager manager;

    public EcuManagerCallback(EcuManager manager) {
        super(manager);
        this.manager = manager;
    }

    @Override
    public final void initialize() {
        super.initialize();
        EcuManager.newMtuRequest(manager, manager.mtu)
                .with((device, mtu) -> {
                    LogUtils.i("EcuManagerV2", "mtu:" + mtu);
                    // Keeps the smaller of the negotiated and configured MTU, so manager.mtu never
                    // grows past its starting value.
                    manager.mtu = Math.min(mtu, manager.mtu);
                })
                .enqueue();

        // 设备信息就绪后校验固件版本，无效则断开
        manager.deviceInfo.initialize(manager, this::checkFirmwareVersion);

        //ecu indications
        {
            // The receiver is registered before indications are enabled, so the first indication
            // already has a handler.
            manager.ecuWriteRequest = new EcuWriteRequest(this);
            manager.setIndicationCallback(manager.ecuIndicateCharacteristic)
                    .merge(new SimpleDataMerger(true))
                    .with(manager.ecuWriteRequest);
            manager.enableIndications(manager.ecuIndicateCharacteristic).enqueue();
        }

        //gps
        if (manager.gpsSupported) {
            // Runs only when isOptionalServiceSupported found both GPS characteristics with the
            // right properties.
            manager.ecuNotifyRequest = new EcuNotifyRequest(this);
            manager.setNotificationCallback(manager.gpsNotifyCharacteristic)
                    .merge(new SimpleDataMerger(false))
                    .with(manager.ecuNotifyRequest);
            manager.enableNotifications(manager.gpsNotifyCharacteristic).enqueue();
        }
    }

    /**
     * Fills the GPS and extra references on the manager; initialize later reads gpsSupported to
     * decide whether GPS notifications are enabled.
     */
    @Override
    public final boolean isOptionalServiceSupported(BluetoothGatt gatt) {
        final BluetoothGattService gpsService = gatt.getService(EcuManager.GPS_SERVICE);
        if (gpsService != null) {
            LogUtils.i("EcuManagerV2", "isOptionalServiceSupported has gps getService");
            manager.gpsWriteCharacteristic = gpsService.getCharacteristic(EcuManager.GPS_WRITE_CHARACTERISTIC);
            manager.gpsNotifyCharacteristic = gpsService.getCharacteristic(EcuManager.GPS_NOTIFY_CHARACTERISTIC);
            // A GPS service missing either characteristic, or the write or notify property below,
            // returns false before gpsSupported is set.
            if (manager.gpsWriteCharacteristic == null || manager.gpsNotifyCharacteristic == null) {
                LogUtils.e("EcuManagerV2", "isOptionalServiceSupported fail @ gps getCharacteristic");
                return false;
            }

            final boolean gpsWriteOK =
                    (manager.gpsWriteCharacteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE) > 0;

            final boolean gpsNotifyOK =
                    (manager.gpsNotifyCharacteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0;

            if (!gpsWriteOK || !gpsNotifyOK) {
                LogUtils.e("EcuManagerV2", "isOptionalServiceSupported fail @ gps getProperties");
                return false;
            }
            manager.gpsSupported = true;
            LogUtils.i("EcuManagerV2", "isOptionalServiceSupported gps ok");
        } else {
            manager.gpsSupported = false;
        }

        final BluetoothGattService extraService = gatt.getService(EcuManager.EXTRA_SERVICE);
        if (extraService != null) {
            LogUtils.i("EcuManagerV2", "isOptionalServiceSupported has extra getService");
            // The extra characteristics are kept as a list; extraCharacteristics is null when the
            // service is absent.
            manager.extraCharacteristics = extraService.getCharacteristics();
        } else {
            manager.extraCharacteristics = null;
        }
        return true;
    }

    @Override
    public final boolean isRequiredServiceSupported(BluetoothGatt gatt) {
        // The whole ECU service is mandatory; without it the device is rejected.
        final BluetoothGattService ecuService = gatt.getService(EcuManager.ECU_SERVICE);
        if (ecuService == null) {
            LogUtils.e("EcuManagerV2", "isRequiredServiceSupported fail @ ecu getService");
            return false;
        }

        // The references are stored before validation, so they may be set even when this method
        // returns false.
        manager.ecuWriteCharacteristic = ecuService.getCharacteristic(EcuManager.ECU_WRITE_CHARACTERISTIC);
        manager.ecuIndicateCharacteristic = ecuService.getCharacteristic(EcuManager.ECU_INDICATE_CHARACTERISTIC);
        manager.ecuCommandCharacteristic = ecuService.getCharacteristic(EcuManager.ECU_COMMAND_CHARACTERISTIC);
        manager.ecuFileOpCharacteristic = ecuService.getCharacteristic(EcuManager.ECU_FILE_OP_CHARACTERISTIC);

        if (manager.ecuWriteCharacteristic == null ||
                manager.ecuIndicateCharacteristic == null ||
                manager.ecuCommandCharacteristic == null ||
                manager.ecuFileOpCharacteristic == null) {
            LogUtils.e("EcuManagerV2", "isRequiredServiceSupported fail @ ecu getCharacteristic");
            return false;
        }

        final boolean ecuWriteOK =
                (manager.ecuWriteCharacteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE) > 0;

        final boolean ecuIndicationOK =
                (manager.ecuIndicateCharacteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_INDICATE) > 0;

        // The command and file-op characteristics only need the read property, unlike write and
        // indicate above.
        final boolean ecuCommandOK =
                (manager.ecuCommandCharacteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_READ) > 0;

        final boolean ecuFileOpOK =
                (manager.ecuFileOpCharacteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_READ) > 0;

        if (!ecuWriteOK || !ecuIndicationOK || !ecuCommandOK || !ecuFileOpOK) {
            LogUtils.e("EcuManagerV2", "isRequiredServiceSupported fail @ ecu getProperties");
            return false;
        }

        //check information service and characteristic
        if (!manager.deviceInfo.isRequiredServiceSupported(gatt,
                BleDeviceInfo.Field.SOFTWARE_VERSION,
                BleDeviceInfo.Field.HARDWARE_VERSION,
                BleDeviceInfo.Field.SN,
                BleDeviceInfo.Field.SID,
                BleDeviceInfo.Field.VIN)) {
            // Rejects the device when any of the software version, hardware version, SN, SID or
            // VIN fields is missing.
            LogUtils.e("EcuManagerV2", "isRequiredServiceSupported fail @ info");
            return false;
        }

        LogUtils.i("EcuManagerV2", "isRequiredServiceSupported ok");
        return true;
    }

    /**
     * Called once device info is ready; an empty or invalid software version disconnects, and
     * needClearCache is left unchanged.
     */
    public final void checkFirmwareVersion(BluetoothDevice device) {
        final String fw = manager.deviceInfo.getField(BleDeviceInfo.Field.SOFTWARE_VERSION);
        if (TextUtils.isEmpty(fw) || !QgjUtils.isValidFirmwareVersion(fw)) {
            manager.disconnect().enqueue();
        } else {
            LogUtils.d("CommandManager", "set need clear cache:false");
            // Only a valid firmware version clears the cache flag.
            manager.needClearCache = false;
        }
    }
}
