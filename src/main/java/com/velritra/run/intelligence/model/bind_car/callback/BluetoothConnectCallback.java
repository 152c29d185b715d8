/*
 * Reports a Bluetooth connection outcome: the connected socket, a failure message, or
 * cancellation.
 */
package com.velritra.run.intelligence.model.bind_car.callback;

import android.bluetooth.BluetoothSocket;

public interface BluetoothConnectCallback {
    void connectSuccess(BluetoothSocket socket);

    void connectFailed(String message);
    void connectCancel();
}
