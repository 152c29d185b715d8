/*
 * Decides whether a device, given by MAC address, may be connected and, if so, opens a connection
 * whose GATT callback relays traffic to AdasDispatcher. connectIfAllowed calls connectDevice only
 * when both the connect check and the auto-connect check of EcologyConnectManager pass.
 * connectDevice returns early when the device is already connected, when a connection to it is in
 * progress, or when the application object disallows navigation. formatMacAddress is a separate
 * helper that turns a bare hex MAC into colon-separated form.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;
import android.text.TextUtils;

import com.cytefen.thinkride.ft.bluetooth.ecology.EcologyConnectManager;
import com.cytefen.thinkride.util.BleUtil;

/**
 * 自动连接生态设备.
 */

public class AdasConnectHelper {

    public static void connectIfAllowed(String macAddr) {
        if (!EcologyConnectManager.accordConnect(macAddr)) {
            return;
        }

        if (!EcologyConnectManager.accordAutoConnect(macAddr)) {
            return;
        }

        connectDevice(macAddr);
    }

    public static void connectDevice(String macAddr) {
        if (BleUtil.isConnected(ThinkRideApp.getApplication(), macAddr)) {
            return;
        }

        if (EcologyConnectManager.isConnecting(macAddr)) {
            return;
        }

        if (!ThinkRideApp.getInstance().isNavigationAllowed()) {
            return;
        }

        // A new callback is built for each attempt from three fixed UUID strings and a listener.
        EcologyGattCallback callback = new EcologyGattCallback("0000e0ff-3d17-d293-8e48-14fe2e4da212", "0000b001-0000-1000-8000-00805f9b34fb", "00002901-0000-1000-8000-00805f9b34fb", new BleGattListener() {

            @Override
            public void onConnectionStateChanged(BluetoothGatt gatt, int status, int newState) {
                // Any state change, whatever newState is, removes the device's channel from
                // AdasDispatcher.
                AdasDispatcher.removeChannel(gatt.getDevice().getAddress());
            }

            @Override
            public void onDataReceived(String mac, byte[] data) {
                AdasDispatcher.writeData(mac, data);
            }
        });

        EcologyConnectManager.connectDevice(macAddr, callback);
    }

    public static void reconnect(String macAddr) {
        EcologyConnectManager.removeConnectingDevice(null);
        // Goes through the same guards, so nothing happens for a device that is already connected
        // or while navigation isn't allowed.
        connectDevice(macAddr);
    }

    public static String formatMacAddress(String mac) {
        // Empty input and the twelve-zero string both return null.
        if (TextUtils.isEmpty(mac) || TextUtils.equals(mac, "000000000000")) {
            return null;
        }

        if (mac.contains(":")) {
            return mac;
        } else {
            char[] macChars = mac.toCharArray();
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < macChars.length; i++) {
                builder.append(macChars[i]);
                if (i % 2 == 1) {
                    builder.append(":");
                }
            }

            // For "AABBCCDDEEFF" the loop builds "AA:BB:CC:DD:EE:FF:", and this removes the final
            // colon.
            builder.deleteCharAt(builder.lastIndexOf(":"));
            return builder.toString();
        }
    }

}
