package unnamed;

import android.bluetooth.BluetoothDevice;
import android.os.ParcelUuid;

import java.util.List;

/**
 * Receives each BLE scan result with its raw record and advertised service UUIDs.
 */
public interface BleScanCallback {
    void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord, List<ParcelUuid> serviceUuids);
}
