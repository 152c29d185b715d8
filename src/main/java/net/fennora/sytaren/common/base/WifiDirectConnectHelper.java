package net.fennora.sytaren.common.base;

import android.content.Context;
import android.net.wifi.p2p.WifiP2pManager;

import net.fennora.sytaren.utils.L;

/**
 * Wi-Fi Direct connection through a scanned QR code. Holds the listener the caller of a QR
 * connect hands in.
 */
public class WifiDirectConnectHelper {
    private static volatile WifiDirectConnectHelper sInstance;

    private static final String TAG = "WifiDirectConnectHelper";

    private final Context mContext;
    private WifiP2pManager.Channel mChannel;
    /** The device named by the QR code of the attempt under way; null when there is none. */
    private volatile String mQrDeviceName;

    private WifiDirectConnectHelper(Context context) {
        mContext = context.getApplicationContext();
    }

    public static WifiDirectConnectHelper getInstance(Context context) {
        if (sInstance == null) {
            synchronized (WifiDirectConnectHelper.class) {
                if (sInstance == null) {
                    sInstance = new WifiDirectConnectHelper(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * Looks for the devices around, for the list the user picks from; the peers found come with
     * the system's peers-changed broadcast.
     */
    public void startUIScan() {
        WifiP2pManager manager = (WifiP2pManager) mContext.getSystemService(Context.WIFI_P2P_SERVICE);
        if (manager == null) {
            L.w(TAG, "no wifi p2p");
            return;
        }
        if (mChannel == null) {
            mChannel = manager.initialize(mContext, mContext.getMainLooper(), null);
        }
        try {
            manager.discoverPeers(mChannel, null);
        } catch (SecurityException e) {
            L.e(TAG, e);
        }
    }

    public String getQrDeviceName() {
        return mQrDeviceName;
    }

    /** Ends the attempt under way, so that the next scan starts afresh. */
    public void resetExecutorState() {
        mQrDeviceName = null;
    }

    /**
     * Steps of one QR connect attempt. onStart comes first; the attempt then ends with either
     * onConnectSuccess or onError. The two show* calls ask the caller whether the connecting side
     * should show its own loading and pairing dialogs.
     */
    public interface OnQrConnectResultListener {
        void onFindDevice(String name);

        void onStart();

        boolean showLoadingDialog();

        boolean showPairDialog();

        void onConnectSuccess();

        void onError(int code, String msg);
    }
}
