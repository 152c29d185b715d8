/*
 * Validates the device's GATT layout and configures the link once connected, giving OtaBleManager
 * the characteristics and chunk size it writes with. The library calls isRequiredServiceSupported
 * before initialize, so the characteristics are already stored when initialize registers and
 * enables notifications on them. A false result from the check keeps the connection from reaching
 * READY, so no update begins.
 */
package com.ixvera.ky520;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import androidx.annotation.NonNull;

import com.ixvera.blesdk.utils.LogUtils;

public final class OtaGattCallback extends OtaBleManager.GattCallback {
    public final OtaBleManager bleManager;

    public OtaGattCallback(OtaBleManager manager) {
        super();
        this.bleManager = manager;
    }

    @Override
    public final void initialize() {
        super.initialize();

        // Request MTU 515; usable payload size is MTU - 12.
        OtaBleManager.createMtuRequest(this.bleManager)
                .with((device, m) -> {
                    LogUtils.i("", m + "");
                    this.bleManager.chunkSize = Math.min(m, 515) - 12;
                }).enqueue();
        // Register notification callbacks
        OtaBleManager.createNotificationCallback(this.bleManager, this.bleManager.mNotifyCharacteristic)
                .with(this.bleManager.notificationCallback);
        // Enable notifications
        OtaBleManager.createEnableNotifications(this.bleManager, this.bleManager.mNotifyCharacteristic).enqueue();
    }

    @Override
    public final boolean isRequiredServiceSupported(@NonNull final BluetoothGatt g) {
        final BluetoothGattService s = g.getService(OtaBleManager.SERVICE_UUID);
        // Every discovered service is logged, even when the required one is present.
        for (BluetoothGattService x : g.getServices()) {
            LogUtils.i("", "services:" + x.getUuid().toString());
        }
        if (s == null) {
            LogUtils.e("", "isRequiredServiceSupported fail @ getService");
            return false;
        }
        this.bleManager.mWriteCharacteristic = s.getCharacteristic(OtaBleManager.WRITE_CHAR_UUID);
        this.bleManager.mNotifyCharacteristic = s.getCharacteristic(OtaBleManager.NOTIFY_CHAR_UUID);

        if (this.bleManager.mWriteCharacteristic == null || this.bleManager.mNotifyCharacteristic == null) {
            LogUtils.e("", "isRequiredServiceSupported fail @ getCharacteristic");
            return false;
        }

        // The write characteristic must allow write-with-response, which matches the
        // WRITE_TYPE_DEFAULT used by sendCommand. The other characteristic must allow notify.
        final boolean writeRequest = (this.bleManager.mWriteCharacteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE) > 0;
        final boolean notifyRequest = (this.bleManager.mNotifyCharacteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0;

        if (writeRequest && notifyRequest) {
            LogUtils.i("", "isRequiredServiceSupported ok");
            return true;
        }
        LogUtils.e("", "isRequiredServiceSupported fail @ getProperties");
        return false;
    }

    @Override
    public final boolean isOptionalServiceSupported(@NonNull final BluetoothGatt g) {
        return true;
    }

    @Override
    public final void onServicesInvalidated() {
        LogUtils.d("", "onServicesInvalidated");
    }
}
