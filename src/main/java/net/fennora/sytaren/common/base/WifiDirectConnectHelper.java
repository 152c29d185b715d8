package net.fennora.sytaren.common.base;

import android.content.Context;
import android.net.wifi.p2p.WifiP2pManager;

import net.fennora.sytaren.CBThreadPoolExecutor;
import net.fennora.sytaren.utils.L;

/**
 * Wi-Fi Direct connection through a scanned QR code. Holds the listener the caller of a QR
 * connect hands in.
 */
public class WifiDirectConnectHelper {
    private static volatile WifiDirectConnectHelper sInstance;

    private static final String TAG = "WifiDirectConnectHelper";
    /** A car that has not joined the phone's PXC listener by then is given up. */
    private static final long QR_CONNECT_TIMEOUT_MS = 30 * 1000L;
    private static final int ERROR_QR_TIMEOUT = -2;

    private final Context mContext;
    private WifiP2pManager.Channel mChannel;
    /** The device named by the QR code of the attempt under way; null when there is none. */
    private volatile String mQrDeviceName;
    private volatile OnQrConnectResultListener mQrListener;
    private final Runnable mQrTimeout = () -> onQrConnectFailed(ERROR_QR_TIMEOUT, "未找到可连接的设备");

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

    /**
     * Joins the car whose Wi-Fi Direct name the scanned QR code gave: the scanner connects to it
     * once it is among the peers, and the car then joins the phone's PXC listener, which ends the
     * attempt with onConnectSuccess (see onPxcConnected); with no car by the timeout it ends with
     * onError.
     */
    public void connectByQr(String deviceName, OnQrConnectResultListener listener) {
        resetExecutorState();
        mQrDeviceName = deviceName;
        mQrListener = listener;
        listener.onFindDevice(deviceName);
        listener.onStart();
        WifiDirectService.mAutoConnect = true;
        CBThreadPoolExecutor.runOnMainThread(mQrTimeout, QR_CONNECT_TIMEOUT_MS);
        WifiDirectScanner.getInstance(mContext).startScanner(false, true);
    }

    /** The car joined the phone's PXC listener: the QR attempt under way, if any, succeeded. */
    public void onPxcConnected() {
        OnQrConnectResultListener listener = mQrListener;
        resetExecutorState();
        if (listener != null) {
            listener.onConnectSuccess();
        }
    }

    private void onQrConnectFailed(int code, String msg) {
        OnQrConnectResultListener listener = mQrListener;
        resetExecutorState();
        if (listener != null) {
            L.w(TAG, "qr connect failed: " + code + " " + msg);
            listener.onError(code, msg);
        }
    }

    /** Ends the attempt under way, so that the next scan starts afresh. */
    public void resetExecutorState() {
        mQrDeviceName = null;
        mQrListener = null;
        CBThreadPoolExecutor.removeOnMainDelayRunnable(mQrTimeout);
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
