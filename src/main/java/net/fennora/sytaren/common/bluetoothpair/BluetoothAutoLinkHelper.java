package net.fennora.sytaren.common.bluetoothpair;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.fennora.sytaren.bridge.VoiceBridge;
import net.fennora.sytaren.common.base.MainApplication;
import net.fennora.sytaren.sdk_communication.PXCForCar;
import net.fennora.sytaren.sdk_communication.PXCService;
import net.fennora.sytaren.utils.L;

/**
 * Follows the phone's Bluetooth link to the car while the car shows the auto-pair cover
 * (MirrorAutoPairDialog): the cover listens here, is told when the phone's Bluetooth connected,
 * and times out when it does not. Work held back while the cover shows runs once it closes.
 */
public class BluetoothAutoLinkHelper {
    private static final String TAG = "BluetoothAutoLinkHelper";
    /** How long the cover waits for the phone's Bluetooth before it tells it timed out. */
    private static final long PAIR_TIMEOUT_MS = 60 * 1000L;

    private static volatile BluetoothAutoLinkHelper sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<OnAutoPairConnectListener> mListeners = new CopyOnWriteArrayList<>();
    private final Runnable mTimeOutRunnable = () -> {
        for (OnAutoPairConnectListener listener : mListeners) {
            listener.onTimeOut();
        }
    };
    private Runnable mOnPairCoverDismissListener;

    public static BluetoothAutoLinkHelper getInstance() {
        if (sInstance == null) {
            synchronized (BluetoothAutoLinkHelper.class) {
                if (sInstance == null) {
                    sInstance = new BluetoothAutoLinkHelper();
                }
            }
        }
        return sInstance;
    }

    public Handler getHandler() {
        return mHandler;
    }

    public void addConnectListener(OnAutoPairConnectListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
        mHandler.removeCallbacks(mTimeOutRunnable);
        mHandler.postDelayed(mTimeOutRunnable, PAIR_TIMEOUT_MS);
    }

    /**
     * Once the last listener is gone the cover is closed: the timeout stops and the work held back
     * while it showed runs.
     */
    public void removeListener(OnAutoPairConnectListener listener) {
        mListeners.remove(listener);
        if (!mListeners.isEmpty()) {
            return;
        }
        mHandler.removeCallbacks(mTimeOutRunnable);
        Runnable dismissListener = mOnPairCoverDismissListener;
        mOnPairCoverDismissListener = null;
        if (dismissListener != null) {
            mHandler.post(dismissListener);
        }
    }

    /** The phone's Bluetooth connected to a device: each listener is told. */
    public void onAclConnected() {
        L.d(TAG, "onAclConnected listeners = " + mListeners.size());
        mHandler.removeCallbacks(mTimeOutRunnable);
        for (OnAutoPairConnectListener listener : mListeners) {
            listener.onConnected();
        }
    }

    public boolean isBluetoothCoverShowing() {
        return !mListeners.isEmpty();
    }

    /** Runs once, when the cover next closes. */
    public void setOnPairCoverDismissListener(Runnable listener) {
        mOnPairCoverDismissListener = listener;
    }

    /** Drops the work held back for the cover's closing. */
    public void breakPermissionRequest() {
        mOnPairCoverDismissListener = null;
    }

    /**
     * On a DA car the voice goes through the phone's Bluetooth: while no headset or car audio is
     * linked, speech gives its answer as TTS only.
     */
    public boolean showTTSForDAVoice() {
        PXCForCar pxcForCar = PXCService.getInstance(MainApplication.getInstance()).getPXCForCar();
        return pxcForCar.isDAProduct() && pxcForCar.isConnecting() && !isBluetoothAudioConnected();
    }

    public void showTTS(String from, int resId) {
        L.d(TAG, "showTTS from = " + from);
        VoiceBridge.getImpl().ttsDirection(resId);
    }

    private static boolean isBluetoothAudioConnected() {
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            return adapter != null && adapter.isEnabled()
                    && adapter.getProfileConnectionState(BluetoothProfile.A2DP) == BluetoothProfile.STATE_CONNECTED;
        } catch (SecurityException e) {
            L.e(TAG, e);
            return false;
        }
    }

    public interface OnAutoPairConnectListener {
        /** True when the listener took the connection. */
        boolean onConnected();

        void onDisconnected();

        void onStateChange();

        void onTimeOut();
    }
}
