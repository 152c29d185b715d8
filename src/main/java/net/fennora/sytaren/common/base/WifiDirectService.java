package net.fennora.sytaren.common.base;

import android.net.wifi.p2p.WifiP2pDevice;
import android.text.TextUtils;

import net.fennora.sytaren.utils.SpUtil;

/**
 * The state of the phone's Wi-Fi Direct link to a car: whether it is up and with whom, whether
 * discovery was stopped, whether found cars may be joined on their own, and the address of the car
 * last paired (kept across starts).
 */
public class WifiDirectService {
    public static final String KEY_MAC_ADDRESS = "wifi_direct_mac_address";

    public static volatile boolean mWifiDirectConnected;
    public static volatile boolean mDiscoverStateStopped;
    public static volatile boolean mAutoConnect;
    public static volatile String mConnectedName;

    public static void saveMacAddress(String mac) {
        SpUtil.put(MainApplication.getInstance(), KEY_MAC_ADDRESS, mac);
    }

    /**
     * True when address is that of the paired car.
     */
    public static boolean isPairing(String address, String pairedAddress) {
        return !TextUtils.isEmpty(address) && address.equalsIgnoreCase(pairedAddress);
    }

    public static String formatStatus(int status) {
        switch (status) {
            case WifiP2pDevice.CONNECTED:
                return "CONNECTED";
            case WifiP2pDevice.INVITED:
                return "INVITED";
            case WifiP2pDevice.FAILED:
                return "FAILED";
            case WifiP2pDevice.AVAILABLE:
                return "AVAILABLE";
            case WifiP2pDevice.UNAVAILABLE:
                return "UNAVAILABLE";
            default:
                return "UNKNOWN(" + status + ")";
        }
    }
}
