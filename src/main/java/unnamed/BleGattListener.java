/*
 * Receives bytes from a device address and GATT connection-state changes.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;

public interface BleGattListener {
    void onDataReceived(String macAddress, byte[] data);

    void onConnectionStateChanged(BluetoothGatt gatt, int status, int newState);
}
