/*
 * Callback for a BLE scan result, giving the device, signal strength, raw scan record and service
 * UUIDs.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.os.ParcelUuid;

import java.util.List;

public interface LeScanCallback {

    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord,List<ParcelUuid> serviceUuids) ;

}
