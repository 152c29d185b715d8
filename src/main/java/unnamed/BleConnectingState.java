package unnamed;

/**
 * Connection state across all BLE links.
 */
public class BleConnectingState {

    /**
     * True while any BLE link is still being set up.
     */
    public static boolean isConnecting() {
        return !ConnectHelper.getInstance().connectingDevices.isEmpty();
    }
}
