/*
 * Holds a CommandManager plus at most one in-flight connect request, and turns connecting and
 * disconnecting into LiveData results. connect reports manager.isReady() when the request
 * finishes, then clears connectRequest so a new attempt can start. disconnect cancels a pending
 * request, or else disconnects a connected manager. getDevice, isAutoConnecting and
 * hasPendingRequest all read the same connectRequest field.
 */
package com.ixvera.blesdk.model;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ixvera.blesdk.profile.CommandManager;
import com.ixvera.blesdk.utils.LogUtils;
import com.ixvera.blesdk.utils.SingleLiveEvent;

import no.nordicsemi.android.ble.ConnectRequest;

public class DeviceWrapper {
    public final CommandManager manager;
    public ConnectRequest connectRequest;
    public boolean autoConnect = false;

    public DeviceWrapper(final CommandManager manager) {
        this.manager = manager;
    }

    public LiveData<Boolean> connect() {
        return connect(false, 0);
    }

    public LiveData<Boolean> connect(boolean autoConnect) {
        // Auto-connect waits for the device with no retries; a direct connect gets 3 retries
        // instead.
        return connect(autoConnect, autoConnect ? 0 : 3);
    }

    public LiveData<Boolean> connect(boolean autoConnect, int retry) {
        final SingleLiveEvent<Boolean> result = new SingleLiveEvent<>();
        final BluetoothDevice bluetoothDevice = manager.scannedDevice.getDevice();
        // Already connected: reports true at once, without a new request.
        if (this.manager.isConnected()) {
            LogUtils.printf(Log.WARN, "DeviceWrapper", "connect device: %s when device is connected", bluetoothDevice);
            result.postValue(true);
            return result;
        }
        // A request is still pending, so no second one is started.
        if (connectRequest != null) {
            LogUtils.printf(Log.WARN, "DeviceWrapper", "connect device: %s with a exist connection request", bluetoothDevice);
            return result;
        }
        this.autoConnect = autoConnect;
        // retry(retry, 300) waits 300 ms between attempts. then(...) runs when the request ends,
        // whether it succeeded or failed.
        connectRequest = manager.connect(bluetoothDevice).retry(retry, 300).useAutoConnect(autoConnect)
                .then(device -> {
                    LogUtils.printf(Log.DEBUG, "DeviceWrapper", "connectRequest done: %s, isConnected:%b, isReady:%b ",
                            bluetoothDevice, manager.isConnected(), manager.isReady());
                    // Cleared before reporting, so an observer reacting to the result can call
                    // connect again.
                    connectRequest = null;
                    // Reports ready rather than merely connected, so true means the link is also
                    // initialized.
                    result.setValue(manager.isReady());

                });
        connectRequest.enqueue();
        return result;
    }

    public LiveData<Boolean> disconnect() {
        final MutableLiveData<Boolean> result = new MutableLiveData<>();
        if (this.connectRequest != null) {
            // Cancelling the pending request is reported as success straight away.
            this.connectRequest.cancelPendingConnection();
            result.postValue(true);
        } else {
            if (this.manager.isConnected()) {
                this.manager.disconnect()
                        .done(device -> result.setValue(true))
                        .fail((bluetoothDevice, i) -> result.setValue(false))
                        .enqueue();
            } else {
                result.postValue(true);
            }
        }
        return result;
    }

    public BluetoothDevice getDevice() {
        return connectRequest != null ? connectRequest.getDevice() : manager.getBluetoothDevice();
    }

    public boolean isAutoConnecting() {
        // autoConnect keeps the value from the last connect call, so it counts only while a
        // request is pending.
        return connectRequest != null && autoConnect;
    }

    public boolean hasPendingRequest() {
        return connectRequest != null;
    }

    public CommandManager getManager() {
        return manager;
    }
}
