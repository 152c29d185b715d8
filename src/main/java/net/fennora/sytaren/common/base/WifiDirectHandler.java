package net.fennora.sytaren.common.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WpsInfo;
import android.net.wifi.p2p.WifiP2pConfig;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pManager;

import net.fennora.sytaren.utils.L;

/**
 * Joins a car over Wi-Fi Direct: asks the system to connect to the chosen device, and reconnects
 * to the car last paired. The connection's outcome arrives through WiFiDirectReceiver.
 */
public class WifiDirectHandler {
    private static final String TAG = "WifiDirectHandler";
    private static WifiDirectHandler sInstance;

    private final Context mContext;
    private volatile String mConnectingAddress;
    private WifiDirectCallBack mCallBack;

    private WifiDirectHandler(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized WifiDirectHandler getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new WifiDirectHandler(context);
        }
        return sInstance;
    }

    public boolean isConnecting() {
        return mConnectingAddress != null;
    }

    public WifiDirectCallBack getCallBack() {
        return mCallBack;
    }

    public void setCallBack(WifiDirectCallBack callBack) {
        mCallBack = callBack;
    }

    /**
     * Asks the system to join device; the phone prefers to be the group owner, so that the car
     * connects to the phone's PXC listener.
     */
    @SuppressLint("MissingPermission")
    public void connectToDevice(Context context, WifiP2pDevice device, boolean fromUser) {
        WifiDirectScanner scanner = WifiDirectScanner.getInstance(context);
        WifiP2pManager manager = (WifiP2pManager) mContext.getSystemService(Context.WIFI_P2P_SERVICE);
        if (manager == null || scanner.getChannel() == null) {
            L.w(TAG, "wifi direct not ready");
            return;
        }
        WifiP2pConfig config = new WifiP2pConfig();
        config.deviceAddress = device.deviceAddress;
        config.wps.setup = WpsInfo.PBC;
        config.groupOwnerIntent = 15;
        mConnectingAddress = device.deviceAddress;
        L.d(TAG, "connect " + device.deviceName + " " + device.deviceAddress + " fromUser:" + fromUser);
        try {
            manager.connect(scanner.getChannel(), config, new WifiP2pManager.ActionListener() {
                @Override
                public void onSuccess() {
                    L.d(TAG, "connect requested");
                }

                @Override
                public void onFailure(int reason) {
                    L.e(TAG, "connect failed: " + reason);
                    mConnectingAddress = null;
                }
            });
        } catch (SecurityException e) {
            L.e(TAG, e);
            mConnectingAddress = null;
        }
    }

    /**
     * A device of the latest scan: a connection to it that was asked for ends once it is connected
     * or failed.
     */
    public void checkWifiP2pDevice(WifiP2pDevice device) {
        if (device.deviceAddress != null && device.deviceAddress.equals(mConnectingAddress)) {
            if (device.status == WifiP2pDevice.CONNECTED) {
                mConnectingAddress = null;
                WifiDirectService.saveMacAddress(device.deviceAddress);
                WifiDirectScanner.getInstance(mContext).onConnected(device);
            } else if (device.status == WifiP2pDevice.FAILED || device.status == WifiP2pDevice.UNAVAILABLE) {
                mConnectingAddress = null;
            }
        }
    }

    /**
     * "Connect again": scans for the car last paired, which is joined once found.
     */
    public void handleReconnectBusiness(Context context) {
        WifiDirectService.mAutoConnect = true;
        WifiDirectScanner.getInstance(context).startScanner(false, true);
    }
}
