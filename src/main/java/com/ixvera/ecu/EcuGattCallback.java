/*
 * Sets up the ECU connection in the order the Nordic BleManager calls it.
 * isRequiredServiceSupported and isOptionalServiceSupported run first: they look up the services
 * and store their characteristics on the shared EcuManager, and the optional check also records
 * gpsSupported. initialize then reads those fields to build the writers and enable indications. On
 * each channel, one receiver object both takes merged incoming indications and writes outgoing
 * frames. The GPS channel is wired only when the optional check succeeded earlier.
 */
package com.ixvera.ecu;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import androidx.annotation.NonNull;

import com.ixvera.blesdk.profile.BleDeviceInfo;
import com.ixvera.blesdk.profile.data.SimpleDataMerger;
import com.ixvera.blesdk.utils.LogUtils;
import com.ixvera.command.ManagerGattCallback;

public final class EcuGattCallback extends ManagerGattCallback {

    /**
     * The shared manager whose public characteristic, writer and flag fields this callback fills
     * in.
     */
    public final EcuManager ecuManager;

    public EcuGattCallback(EcuManager manager) {
        super(manager);
        ecuManager = manager;
    }

    @Override
    public void initialize() {
        super.initialize();
        // Device-info setup receives setNeedClearCache as its callback.
        ecuManager.deviceInfo.initialize(ecuManager, this::setNeedClearCache);
        // The writer must exist before the indication callback below is bound to it.
        ecuManager.ecuWriter = new EcuWriteRequest(this);
        // Merged incoming indications go to the same object that sends commands, so one
        // DataReceiver handles both directions of the ECU channel.
        ecuManager.setIndicationCallback(ecuManager.ecuNotifyCharacteristic)
                .merge(new SimpleDataMerger(false))
                .with(ecuManager.ecuWriter);
        ecuManager.enableIndications(ecuManager.ecuNotifyCharacteristic).enqueue();
        // gpsSupported was set by isOptionalServiceSupported. When it is false, gpsWriter and the
        // GPS indication callback stay unset.
        if (ecuManager.gpsSupported) {
            ecuManager.gpsWriter = new EcuNotifyWriteRequest(this);
            ecuManager.setIndicationCallback(ecuManager.gpsNotifyCharacteristic)
                    .merge(new SimpleDataMerger(false))
                    .with(ecuManager.gpsWriter);
            ecuManager.enableIndications(ecuManager.gpsNotifyCharacteristic).enqueue();
        }
    }

    @Override
    public boolean isRequiredServiceSupported(@NonNull BluetoothGatt gatt) {
        final BluetoothGattService ecuService = gatt.getService(EcuManager.ECU_SERVICE_UUID);
        if (ecuService == null) {
            LogUtils.e("EcuManagerV1", "isRequiredServiceSupported fail @ ecu getService");
            return false;
        }
        ecuManager.ecuWriteCharacteristic =
                ecuService.getCharacteristic(EcuManager.ECU_WRITE_CHAR_UUID);
        ecuManager.ecuNotifyCharacteristic =
                ecuService.getCharacteristic(EcuManager.ECU_NOTIFY_CHAR_UUID);

        if (ecuManager.ecuWriteCharacteristic == null || ecuManager.ecuNotifyCharacteristic == null) {
            LogUtils.e("EcuManagerV1", "isRequiredServiceSupported fail @ ecu getCharacteristic");
            return false;
        }

        // Each check needs only its own flag bit; any other properties the characteristics carry
        // do not matter.
        boolean writeRequest = (ecuManager.ecuWriteCharacteristic.getProperties()
                & BluetoothGattCharacteristic.PROPERTY_WRITE) > 0;
        boolean indicate = (ecuManager.ecuNotifyCharacteristic.getProperties()
                & BluetoothGattCharacteristic.PROPERTY_INDICATE) > 0;
        if (!writeRequest || !indicate) {
            LogUtils.e("EcuManagerV1", "isRequiredServiceSupported fail @ ecu getProperties");
            return false;
        }

        // The device-information service must expose both firmware and hardware version, or the
        // connection is rejected just as for a missing ECU characteristic.
        if (!ecuManager.deviceInfo.isRequiredServiceSupported(
                gatt, BleDeviceInfo.Field.FIRMWARE_VERSION, BleDeviceInfo.Field.HARDWARE_VERSION)
        ) {
            LogUtils.e("EcuManagerV1", "isRequiredServiceSupported fail @ info getCharacteristic");
            return false;
        }

        LogUtils.i("EcuManagerV1", "isRequiredServiceSupported ok");
        return true;
    }

    @Override
    public boolean isOptionalServiceSupported(@NonNull BluetoothGatt gatt) {
        final BluetoothGattService gpsService = gatt.getService(EcuManager.GPS_SERVICE_UUID);
        if (gpsService == null) {
            LogUtils.i("isOptionalServiceSupported fail @ gps getService");
            // Only this early exit and the success path write gpsSupported. The later failures
            // return false and leave it as it was.
            ecuManager.gpsSupported = false;
            return false;
        }
        ecuManager.gpsWriteCharacteristic =
                gpsService.getCharacteristic(EcuManager.GPS_WRITE_CHAR_UUID);
        ecuManager.gpsNotifyCharacteristic =
                gpsService.getCharacteristic(EcuManager.GPS_NOTIFY_CHAR_UUID);

        if (ecuManager.gpsWriteCharacteristic == null || ecuManager.gpsNotifyCharacteristic == null) {
            LogUtils.e("EcuManagerV1", "isOptionalServiceSupported fail @ gps getCharacteristic");
            return false;
        }

        boolean writeRequest = (ecuManager.gpsWriteCharacteristic.getProperties()
                & BluetoothGattCharacteristic.PROPERTY_WRITE) > 0;
        boolean indicate = (ecuManager.gpsNotifyCharacteristic.getProperties()
                & BluetoothGattCharacteristic.PROPERTY_INDICATE) > 0;
        if (!writeRequest || !indicate) {
            LogUtils.e("EcuManagerV1", "isOptionalServiceSupported fail @ gps getProperties");
            return false;
        }

        ecuManager.gpsSupported = true;
        LogUtils.i("EcuManagerV1", "isOptionalServiceSupported gps ok");
        return true;
    }

    /**
     * Callback passed to deviceInfo.initialize. It ignores the device and only clears
     * needClearCache on the manager.
     */
    public void setNeedClearCache(BluetoothDevice device) {
        LogUtils.d("CommandManager", "set need clear cache:false");
        ecuManager.needClearCache = false;
    }

}
