/*
 * Sets up the ECU GATT link in three steps that share the manager's fields. The required-service
 * check finds the ECU service and its four characteristics, checks their write, indicate and read
 * properties, and asks deviceInfo to confirm five information fields. The optional-service check
 * records the GPS characteristics, the extendedTables flag and the extra sensor characteristics.
 * initialize then uses what those checks stored: it negotiates the MTU, starts the
 * firmware-version check, and routes indications through an EcuWriteRequest. Only when
 * extendedTables is set does it also route notifications through an EcuNotifyRequest, so
 * initialize relies on the checks having run first.
 */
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

public final class EcuManagerCallback extends ManagerGattCallback {

    /**
     * The manager whose characteristic references, codecs and flags this callback reads and
     * writes.
     */
    public final EcuManager manager;

    public EcuManagerCallback(EcuManager manager) {
        super(manager);
        this.manager = manager;
    }

    @Override
    public final void initialize() {
        super.initialize();
        // The MTU request is queued first, so every request queued later in this method runs after
        // it.
        EcuManager.requestMtuOf(manager, manager.mtuValue)
                .with((device, mtu) -> {
                    LogUtils.i("EcuManagerV2", "mtu:" + mtu);
                    // Keeps the smaller of the negotiated and configured MTU, so manager.mtuValue never
                    // grows past its starting value.
                    manager.mtuValue = Math.min(mtu, manager.mtuValue);
                })
                .enqueue();

        // 设备信息就绪后校验固件版本，无效则断开
        manager.deviceInfo.initialize(manager, this::checkFirmwareVersion);

        //ecu indications
        {
            // A new receiver is created on each initialize and stored on the manager, which keeps
            // the same object that receives the merged indication data.
            manager.legacyCodec = new EcuWriteRequest(this);
            manager.setIndicationCallback(manager.indicationCharacteristic)
                    .merge(new SimpleDataMerger(true))
                    .with(manager.legacyCodec);
            // The callback is bound before indications are enabled, so data arriving right after
            // enabling already has a receiver.
            manager.enableIndications(manager.indicationCharacteristic).enqueue();
        }

        //gps
        if (manager.extendedTables) {
            // Mirrors the indication setup for the GPS channel, using the notify characteristic
            // and an EcuNotifyRequest.
            manager.extendedCodec = new EcuNotifyRequest(this);
            manager.setNotificationCallback(manager.notifyCharacteristic)
                    .merge(new SimpleDataMerger(false))
                    .with(manager.extendedCodec);
            manager.enableNotifications(manager.notifyCharacteristic).enqueue();
        }
    }

    /**
     * Fills the GPS and extra references on the manager; initialize later reads extendedTables to
     * decide whether GPS notifications are enabled.
     */
    @Override
    public final boolean isOptionalServiceSupported(BluetoothGatt gatt) {
        // Each call re-evaluates both services, so a device without them ends with extendedTables
        // false and sensorList null.
        final BluetoothGattService gpsService = gatt.getService(EcuManager.CHAR_FE01_UUID);
        if (gpsService != null) {
            LogUtils.i("EcuManagerV2", "isOptionalServiceSupported has gps getService");
            manager.configCharacteristic = gpsService.getCharacteristic(EcuManager.CHAR_FE02_UUID);
            manager.notifyCharacteristic = gpsService.getCharacteristic(EcuManager.CHAR_FE03_UUID);
            // A GPS service missing either characteristic, or the write or notify property below,
            // returns false before extendedTables is set.
            if (manager.configCharacteristic == null || manager.notifyCharacteristic == null) {
                LogUtils.e("EcuManagerV2", "isOptionalServiceSupported fail @ gps getCharacteristic");
                // Returning here also skips the extra-service lookup, so sensorList keeps its
                // previous value.
                return false;
            }

            // The config characteristic needs write access because EcuNotifyRequest writes its
            // frames there.
            final boolean gpsWriteOK =
                    (manager.configCharacteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE) > 0;

            final boolean gpsNotifyOK =
                    (manager.notifyCharacteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0;

            if (!gpsWriteOK || !gpsNotifyOK) {
                LogUtils.e("EcuManagerV2", "isOptionalServiceSupported fail @ gps getProperties");
                return false;
            }
            manager.extendedTables = true;
            LogUtils.i("EcuManagerV2", "isOptionalServiceSupported gps ok");
        } else {
            manager.extendedTables = false;
        }

        final BluetoothGattService extraService = gatt.getService(EcuManager.CHAR_FCC0_UUID);
        if (extraService != null) {
            LogUtils.i("EcuManagerV2", "isOptionalServiceSupported has extra getService");
            // The extra characteristics are kept as a list; sensorList is null when the
            // service is absent.
            manager.sensorList = extraService.getCharacteristics();
        } else {
            manager.sensorList = null;
        }
        // A device with neither optional service still passes this check.
        return true;
    }

    @Override
    public final boolean isRequiredServiceSupported(BluetoothGatt gatt) {
        // The device is rejected if the ECU service, any of its four characteristics, any required
        // property or any information field is missing.
        final BluetoothGattService ecuService = gatt.getService(EcuManager.SERVICE_UUID);
        if (ecuService == null) {
            LogUtils.e("EcuManagerV2", "isRequiredServiceSupported fail @ ecu getService");
            return false;
        }

        // All four references are stored before validation, so a failed check can leave some of
        // them set on the manager.
        manager.commandCharacteristic = ecuService.getCharacteristic(EcuManager.CHAR_FEB1_UUID);
        manager.indicationCharacteristic = ecuService.getCharacteristic(EcuManager.CHAR_FEB2_UUID);
        manager.capabilityCharacteristic = ecuService.getCharacteristic(EcuManager.CHAR_FEB3_UUID);
        manager.statusCharacteristic = ecuService.getCharacteristic(EcuManager.CHAR_FEB4_UUID);

        if (manager.commandCharacteristic == null ||
                manager.indicationCharacteristic == null ||
                manager.capabilityCharacteristic == null ||
                manager.statusCharacteristic == null) {
            LogUtils.e("EcuManagerV2", "isRequiredServiceSupported fail @ ecu getCharacteristic");
            return false;
        }

        // Commands are written to the first characteristic and replies arrive as indications on
        // the second; the third and fourth only need to be readable.
        final boolean ecuWriteOK =
                (manager.commandCharacteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE) > 0;

        final boolean ecuIndicationOK =
                (manager.indicationCharacteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_INDICATE) > 0;

        final boolean ecuCommandOK =
                (manager.capabilityCharacteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_READ) > 0;

        final boolean ecuFileOpOK =
                (manager.statusCharacteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_READ) > 0;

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
            LogUtils.e("EcuManagerV2", "isRequiredServiceSupported fail @ info");
            return false;
        }

        LogUtils.i("EcuManagerV2", "isRequiredServiceSupported ok");
        return true;
    }

    /**
     * needClearCache is set to false only on the valid branch; a rejected version queues a
     * disconnect and leaves the flag unchanged.
     */
    public final void checkFirmwareVersion(BluetoothDevice device) {
        final String fw = manager.deviceInfo.getField(BleDeviceInfo.Field.SOFTWARE_VERSION);
        // TextUtils.isEmpty is also true for null, so the validator is never called without a
        // version string.
        if (TextUtils.isEmpty(fw) || !QgjUtils.isValidFirmwareVersion(fw)) {
            manager.disconnect().enqueue();
        } else {
            LogUtils.d("CommandManager", "set need clear cache:false");
            manager.needClearCache = false;
        }
    }
}
