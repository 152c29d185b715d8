package net.fennora.sytaren.ec;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import java.net.URL;

import net.fennora.sytaren.common.base.BaseActivity;
import net.fennora.sytaren.common.base.MediaProjectService;
import net.fennora.sytaren.common.base.WifiDirectConnectHelper;
import net.fennora.sytaren.ec.music.MusicControlManager;
import net.fennora.sytaren.ec.twinspace.TwinSpaceManager;

/**
 * Stands in for the EC projection manager, which links the phone to a dashboard (the PXC service
 * on the phone, Wi-Fi Direct to the device found through a scanned QR code, then the mirror). No
 * dashboard can be reached here, so this class keeps the link's state as a link with no device
 * would: it is never connected, a connect attempt ends on the listener's error path, and a change
 * of state goes to the status callback. States: 1 connecting, 2 disconnected, 3 connected,
 * 4 mirroring.
 */
public class EcManager {

    private static final String TAG = "EcManager";

    private static final int STATE_DISCONNECTED = 2;
    private static final int STATE_CONNECTED = 3;
    private static final int STATE_MIRRORING = 4;

    private static final int ERROR_QR_INVALID = -1;
    private static final int ERROR_NO_DEVICE = -2;

    private static EcManager sManager;
    private static TwinSpaceManager sTwinSpaceManager;
    private static MusicControlManager sMusicControlManager;

    private boolean mInitialized;
    private boolean mPxcStarted;
    private int mState = STATE_DISCONNECTED;
    private EcStatusCallback mStatusCallback;

    public interface EcStatusCallback {
        void onEcStatusChanged(int state);
    }

    public static synchronized EcManager getManager() {
        if (sManager == null) {
            sManager = new EcManager();
        }
        return sManager;
    }

    public static synchronized TwinSpaceManager getTwinSpaceManager() {
        if (sTwinSpaceManager == null) {
            sTwinSpaceManager = new TwinSpaceManager();
        }
        return sTwinSpaceManager;
    }

    public static synchronized MusicControlManager getMusicControlManager() {
        if (sMusicControlManager == null) {
            sMusicControlManager = new MusicControlManager();
        }
        return sMusicControlManager;
    }

    private EcManager() {
    }

    /**
     * Repeated calls are harmless; the manager is set up once.
     */
    public void init() {
        if (!mInitialized) {
            mInitialized = true;
            Log.d(TAG, "init");
        }
    }

    public void startPXC() {
        mPxcStarted = true;
        Log.d(TAG, "startPXC");
    }

    /**
     * Stopping the service drops a link that is up.
     */
    public void stopPXC() {
        mPxcStarted = false;
        Log.d(TAG, "stopPXC");
        disconnectEc();
    }

    /**
     * uri is the text of the dashboard's QR code, a URL whose query names the device. A text that
     * is not such a URL fails at once; otherwise the attempt starts and, as no device answers,
     * ends with onError.
     */
    public void connectDevice(String uri, WifiDirectConnectHelper.OnQrConnectResultListener listener) {
        if (!isDeviceQr(uri)) {
            Log.w(TAG, "connectDevice: not a device qr code: " + uri);
            listener.onError(ERROR_QR_INVALID, "二维码无效");
            return;
        }
        listener.onStart();
        Log.w(TAG, "connectDevice: no device found, initialized=" + mInitialized + " pxc=" + mPxcStarted);
        listener.onError(ERROR_NO_DEVICE, "未找到可连接的设备");
    }

    private boolean isDeviceQr(String uri) {
        if (uri == null || uri.length() == 0) {
            return false;
        }
        try {
            String query = new URL(uri).getQuery();
            return query != null && query.length() > 0;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The projection screen needs a link; with none up nothing is opened.
     */
    public void toEcActivity(Activity activity, Intent intent) {
        if (!isPxcConnected()) {
            Log.w(TAG, "toEcActivity: not connected");
        }
    }

    /**
     * Asks the user to let the phone's screen be captured for the car (the true mirror); once
     * granted the mirror is on. Only the module's own screens can ask.
     */
    public void requestMirrorProjection(FragmentActivity activity) {
        if (!(activity instanceof BaseActivity)) {
            Log.w(TAG, "requestMirrorProjection: not a projection screen: " + activity);
            return;
        }
        ((BaseActivity) activity).requestMediaProjection((projection, resultCode) -> {
            if (resultCode == Activity.RESULT_OK && projection != null) {
                MediaProjectService.getInstance().setTrueMirror(true);
            }
        });
    }

    public boolean isPxcConnected() {
        return mState == STATE_CONNECTED || mState == STATE_MIRRORING;
    }

    public boolean isProjectionConnected() {
        return mState == STATE_MIRRORING;
    }

    /**
     * Drops the link if one is up and reports the disconnected state; otherwise does nothing.
     */
    public void disconnectEc() {
        if (mState != STATE_DISCONNECTED) {
            setState(STATE_DISCONNECTED);
        }
    }

    /**
     * Only later changes of state are reported; read isPxcConnected for the current one.
     */
    public void setEcStatusCallback(EcStatusCallback callback) {
        mStatusCallback = callback;
    }

    private void setState(int state) {
        mState = state;
        if (mStatusCallback != null) {
            mStatusCallback.onEcStatusChanged(state);
        }
    }
}
