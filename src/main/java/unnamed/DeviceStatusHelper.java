package unnamed;

import com.cytefen.thinkride.ft.ota.DeviceWrapper;

/**
 * Which links to the current device are up: 0 none, 1 BLE only, 2 Wi-Fi only, 3 both. Navigation
 * is sent over Wi-Fi only for 2.
 */
public class DeviceStatusHelper {

    public static int getConnectedStatus() {
        boolean ble = ConnectHelper.getInstance().isDataAddressConnected();
        boolean wifi = DeviceWrapper.INSTANCE.isOtaConnected();
        if (ble && wifi) {
            return 3;
        }
        if (ble) {
            return 1;
        }
        return wifi ? 2 : 0;
    }
}
