package net.fennora.sytaren.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;

/**
 * Whether the phone's Bluetooth audio (A2DP) or headset (HFP) profile has a device connected.
 */
public class BluetoothUtil {

    private static boolean isConnected(int profile) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        try {
            return adapter != null && adapter.isEnabled()
                    && adapter.getProfileConnectionState(profile) == BluetoothProfile.STATE_CONNECTED;
        } catch (SecurityException e) {
            return false;
        }
    }

    public static boolean isBlueToothA2DPConnected() {
        return isConnected(BluetoothProfile.A2DP);
    }

    public static boolean isBlueToothHeadsetConnected() {
        return isConnected(BluetoothProfile.HEADSET);
    }

    public static boolean isBlueToothA2DPConnectedOrHeadsetConnected() {
        return isBlueToothA2DPConnected() || isBlueToothHeadsetConnected();
    }
}
