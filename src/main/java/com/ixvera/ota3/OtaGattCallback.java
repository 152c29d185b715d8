/*
 * Checks that a connected device has the OTA service with usable characteristics, stores them on
 * the manager, and queues the setup requests the transfer depends on. Discovery prefers the
 * version-0 control characteristic and falls back to the version-1 one, which also needs the
 * device-info characteristic; the manager's readStatus later branches on whether that was found.
 */
package com.ixvera.ota3;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import androidx.annotation.NonNull;

import com.ixvera.blesdk.utils.LogUtils;

public final class OtaGattCallback extends LinkedSemiOtaManager.GattCallback {
    private static final String TAG = LinkedSemiOtaManager.TAG;
    public final LinkedSemiOtaManager manager;

    public OtaGattCallback(LinkedSemiOtaManager manager) {
        this.manager = manager;
    }

    @Override
    public final boolean isRequiredServiceSupported(@NonNull BluetoothGatt gatt) {
        BluetoothGattService service = gatt.getService(LinkedSemiOtaManager.otaServiceUuid);
        if (service == null) {
            LogUtils.e(TAG, "isRequiredServiceSupported fail @ getService");
            return false;
        }

        // With the version-0 control present, deviceInfoCharacteristic is cleared so readStatus
        // reports version 0.
        manager.ctrlCharacteristic = service.getCharacteristic(LinkedSemiOtaManager.ctrlV0Uuid);
        if (manager.ctrlCharacteristic == null) {
            LogUtils.i(TAG, "isRequiredServiceSupported not v0 ctrl, check v1 ctrl");
            manager.ctrlCharacteristic = service.getCharacteristic(LinkedSemiOtaManager.ctrlV1Uuid);
            // If neither control characteristic exists, ctrlCharacteristic stays null and the
            // check below fails.
            if (manager.ctrlCharacteristic != null) {
                manager.deviceInfoCharacteristic = service.getCharacteristic(LinkedSemiOtaManager.deviceInfoUuid);
                if (manager.deviceInfoCharacteristic == null) {
                    LogUtils.e(TAG, "isRequiredServiceSupported fail @ getCharacteristic of ota device info");
                    return false;
                }
            }
        } else {
            manager.deviceInfoCharacteristic = null;
        }

        manager.dataCharacteristic = service.getCharacteristic(LinkedSemiOtaManager.dataUuid);
        if (manager.ctrlCharacteristic != null && manager.dataCharacteristic != null) {
            int ctrl = manager.ctrlCharacteristic.getProperties();
            // Control must allow write and indicate, data must allow read and write without
            // response, matching how the manager uses each.
            boolean supportIndication = (ctrl & BluetoothGattCharacteristic.PROPERTY_WRITE) > 0
                    && (ctrl & BluetoothGattCharacteristic.PROPERTY_INDICATE) > 0;
            int data = manager.dataCharacteristic.getProperties();
            boolean supportReadAndWrite = (data & BluetoothGattCharacteristic.PROPERTY_READ) > 0
                    && (data & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) > 0;

            if (supportIndication && supportReadAndWrite) {
                LogUtils.i(TAG, "isRequiredServiceSupported ok");
                return true;
            } else {
                LogUtils.e(TAG, "isRequiredServiceSupported fail @ getProperties");
                return false;
            }
        } else {
            LogUtils.e(TAG, "isRequiredServiceSupported fail @ getCharacteristic");
            return false;
        }
    }

    @Override
    public final void onServicesInvalidated() {
        LogUtils.d(TAG, "onServicesInvalidated");
    }

    @Override
    public final void initialize() {
        // The indication callback is registered before indications are enabled, so responses reach
        // dataCallback from the first one.
        LinkedSemiOtaManager.indicationCallback(manager, manager.ctrlCharacteristic)
                .with(manager.dataCallback);

        LinkedSemiOtaManager.negotiateMtu(manager)
                .with((device, mtu) -> {
                    // The segment length is the MTU capped at 515, minus 7: a 515 MTU gives 508, a
                    // 247 MTU gives 240.
                    manager.segmentLength = Math.min(mtu, 515) - 3 - 4;
                    LogUtils.i(TAG, "mtu:" + mtu + " lengthPerSegment:" + manager.segmentLength);
                })
                .enqueue();

        // Queued after the MTU request, so the library runs the two in that order.
        LinkedSemiOtaManager.requestIndications(manager, manager.ctrlCharacteristic)
                .enqueue();
    }
}
