/*
 * Folds the device data link and current Wi-Fi state into one code: 3 when both are connected, 1
 * for the device only, 2 for Wi-Fi only, 0 for neither.
 */
package unnamed;

import com.cytefen.thinkride.ft.ota.DeviceWrapper;

public class ConnectivityHelper {


    public static int getConnectivityState() {
        boolean device = ConnectHelper.getInstance().isDataAddressConnected();
        boolean wifi = DeviceWrapper.INSTANCE.isCurrentWiFiConnected();
        if (device && wifi) {
            return 3;
        } else if (device) {
            return 1;
        } else if (wifi) {
            return 2;
        }
        return 0;
    }
}
