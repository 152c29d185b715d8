package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;

/**
 * GATT callback whose owner is told once the link is usable under the current connection mode.
 */
public abstract class GattCallback extends BluetoothGattCallback {

    public abstract void onConnected(BluetoothGatt gatt, int status, int newState);
}
