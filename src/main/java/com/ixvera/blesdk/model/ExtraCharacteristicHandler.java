/*
 * Wraps one GATT characteristic on a connection that must be an EcuManager, turning its queued
 * read, write, indication and notification requests into small callbacks. Success is reported as
 * status 0 for reads and writes. Failures pass on the status from the request's fail callback.
 * Every callback may be null.
 */
package com.ixvera.blesdk.model;

import android.bluetooth.BluetoothGattCharacteristic;

import com.ixvera.command.CommandMarker;
import com.ixvera.codec.EcuManager;

public class ExtraCharacteristicHandler {
    /**
     * Both success codes equal 0, the same value as BluetoothGatt.GATT_SUCCESS.
     */
    public static final int STATUS_WRITE_SUCCESS = 0;
    public static final int STATUS_READ_SUCCESS = 0;

    public final CommandMarker connection;
    public final BluetoothGattCharacteristic characteristic;

    public ExtraCharacteristicHandler(CommandMarker connection, BluetoothGattCharacteristic characteristic) {
        this.connection = connection;
        this.characteristic = characteristic;
    }

    /**
     * The read is enqueued; on failure the callback gets the status and null data.
     */
    public void read(ReadCallback callback) {
        ((EcuManager) connection).readCharacteristic(characteristic).with((device, data) -> {
            if (callback != null) {
                callback.done(STATUS_READ_SUCCESS, data.getValue());
            }
        }).fail((device, status) -> {
            if (callback != null) {
                callback.done(status, null);
            }
        }).enqueue();
    }

    public void write(byte[] data, WriteCallback callback) {
        // Uses the default write type, which is a write with response.
        write(data, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT, callback);
    }

    public void write(byte[] data, int writeType, WriteCallback callback) {
        ((EcuManager) connection).writeData(characteristic, data, writeType,
                device -> {
                    if (callback != null) {
                        callback.done(STATUS_WRITE_SUCCESS);
                    }
                },
                (device, status) -> {
                    if (callback != null) {
                        callback.done(status);
                    }
                });
    }

    /**
     * A non-null callback is registered before indications are enabled, so values arriving right
     * after enabling reach it. A null callback disables indications instead.
     */
    public void indicate(DataReceivedCallback callback) {
        if (callback != null) {
            ((EcuManager) connection).setIndicationCallback(characteristic)
                    .with((device, data) -> callback.onReceived(data.getValue()));
            ((EcuManager) connection).enableIndications(characteristic).enqueue();
        } else
            ((EcuManager) connection).disableIndications(characteristic).enqueue();

    }

    /**
     * Same pattern as indicate, applied to notifications.
     */
    public void notify(DataReceivedCallback callback) {
        if (callback != null) {
            ((EcuManager) connection).setNotificationCallback(characteristic)
                    .with((device, data) -> callback.onReceived(data.getValue()));
            ((EcuManager) connection).enableNotifications(characteristic).enqueue();
        } else
            ((EcuManager) connection).disableNotifications(characteristic).enqueue();
    }


    /**
     * status is 0 with the value on success; otherwise it is the failure status with null data.
     */
    public interface ReadCallback {
        void done(int status, byte[] data);
    }

    public interface WriteCallback {
        void done(int status);

    }

    public interface DataReceivedCallback {
        void onReceived(byte[] data);
    }

}
