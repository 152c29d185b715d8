package net.fennora.sytaren.utils;

import net.fennora.sytaren.ble_net.BleNetHelper;
import net.fennora.sytaren.sdk_communication.MDNSClient;

/**
 * Links the phone to the car again the way the last link was built: over BLE the car is asked to
 * build the network again, after which it is found on the network and connected.
 */
public class BleConnectHelper {
    private static final String TAG = "BleConnectHelper";
    private static final BleConnectHelper sInstance = new BleConnectHelper();

    private OnReConnectActionListener mReConnectListener;

    public static BleConnectHelper get() {
        return sInstance;
    }

    /** The last link to the car was built over BLE. */
    public boolean isLastConnectByBle() {
        return BleNetHelper.get().isBleNet();
    }

    /** The cars refused on the network may be tried again. */
    public void clearRefuseList() {
        MDNSClient.getInstance().clearRefuseList();
    }

    /**
     * Asks the car over BLE to build the network again; the listener says whether the caller still
     * waits for it.
     */
    public void reconnect(OnReConnectActionListener listener) {
        mReConnectListener = listener;
        if (listener != null && !listener.isReconnecting()) {
            L.d(TAG, "reconnect dropped: nobody waits");
            return;
        }
        BleNetHelper.get().reBuildNet();
    }

    /** Ends a reconnect under way. */
    public void resetReconnect() {
        if (mReConnectListener != null) {
            mReConnectListener = null;
            BleNetHelper.get().stopBuildNetResponse();
        }
    }

    public interface OnReConnectActionListener {
        boolean isReconnecting();
    }
}
