/*
 * Callback handing a view plus one device's label, address, master flag, name and group.
 */
package unnamed;

import android.view.View;

public interface DeviceDataListener {
    void onDeviceData(View view, String label, String address, boolean isMaster, String displayName, int groupId);
}
