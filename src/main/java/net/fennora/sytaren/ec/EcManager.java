package net.fennora.sytaren.ec;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import net.fennora.sytaren.EcActivity;
import net.fennora.sytaren.common.base.BaseActivity;
import net.fennora.sytaren.common.base.MainApplication;
import net.fennora.sytaren.common.base.MediaProjectService;
import net.fennora.sytaren.common.base.QrResult;
import net.fennora.sytaren.common.base.WiFiDirectReceiver;
import net.fennora.sytaren.common.base.WifiDirectConnectHelper;
import net.fennora.sytaren.common.base.WifiDirectService;
import net.fennora.sytaren.ec.music.MusicControlManager;
import net.fennora.sytaren.ec.twinspace.TwinSpaceManager;
import net.fennora.sytaren.sdk_communication.IPxcCallback;
import net.fennora.sytaren.sdk_communication.PXCService;

/**
 * The projection's entry for the host app: the PXC service on the phone, which the dashboard
 * joins (over Wi-Fi Direct to the device named by a scanned QR code), the link's state as the
 * service reports it, and the projection screen. States: 1 connecting, 2 disconnected,
 * 3 connected, 4 mirroring.
 */
public class EcManager {

    private static final String TAG = "EcManager";

    private static final int STATE_DISCONNECTED = 2;
    private static final int STATE_CONNECTED = 3;
    private static final int STATE_MIRRORING = 4;

    private static final int ERROR_QR_INVALID = -1;

    private static EcManager sManager;
    private static TwinSpaceManager sTwinSpaceManager;
    private static MusicControlManager sMusicControlManager;

    private boolean mInitialized;
    private boolean mPxcStarted;
    private volatile int mState = STATE_DISCONNECTED;
    private EcStatusCallback mStatusCallback;
    /** Changes of state reach the callback in the order they happened. */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public interface EcStatusCallback {
        void onEcStatusChanged(int state);
    }

    /** What the PXC service reports of the dashboard's link and mirror. */
    private final IPxcCallback mPxcCallback = new IPxcCallback() {
        @Override
        public void onPxcForCarConnectChanged(boolean connected) {
            if (connected) {
                setState(STATE_CONNECTED);
                WifiDirectConnectHelper.getInstance(context()).onPxcConnected();
            } else {
                setState(STATE_DISCONNECTED);
            }
        }

        @Override
        public void onRVMirrorStart(int width, int height) {
            setState(STATE_MIRRORING);
        }

        @Override
        public void onRVMirrorStop() {
            if (mState == STATE_MIRRORING) {
                setState(STATE_CONNECTED);
            }
        }
    };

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

    private static Context context() {
        return MainApplication.getInstance();
    }

    /**
     * Repeated calls are harmless; the manager is set up once: it hears the PXC service and the
     * phone's Wi-Fi Direct state.
     */
    public void init() {
        if (!mInitialized) {
            mInitialized = true;
            Log.d(TAG, "init");
            PXCService.getInstance(context()).setPxcCallback(mPxcCallback);
            if (Build.VERSION.SDK_INT >= 33) {
                context().registerReceiver(new WiFiDirectReceiver(), WiFiDirectReceiver.intentFilter(), Context.RECEIVER_EXPORTED);
            } else {
                context().registerReceiver(new WiFiDirectReceiver(), WiFiDirectReceiver.intentFilter());
            }
        }
    }

    /**
     * Opens the PXC listener (port 10922) that the dashboard joins.
     */
    public void startPXC() {
        mPxcStarted = PXCService.getInstance(context()).startListener(false);
        Log.d(TAG, "startPXC " + mPxcStarted);
    }

    /**
     * Stopping the service drops a link that is up.
     */
    public void stopPXC() {
        Log.d(TAG, "stopPXC");
        disconnectEc();
        if (mPxcStarted) {
            mPxcStarted = false;
            PXCService.getInstance(context()).stopListen();
        }
    }

    /**
     * uri is the text of the dashboard's QR code, a URL whose query names the device. A text that
     * names none fails at once; otherwise the device is joined over Wi-Fi Direct and the attempt
     * ends once it joins the PXC listener, or with onError.
     */
    public void connectDevice(String uri, WifiDirectConnectHelper.OnQrConnectResultListener listener) {
        QrResult qr = QrResult.parseResult(uri);
        if (qr == null || TextUtils.isEmpty(qr.getName())) {
            Log.w(TAG, "connectDevice: not a device qr code: " + uri);
            listener.onError(ERROR_QR_INVALID, "二维码无效");
            return;
        }
        if (!mPxcStarted) {
            startPXC();
        }
        WifiDirectConnectHelper.getInstance(context()).connectByQr(qr.getName(), listener);
    }

    /**
     * The projection screen, given the extras of the caller's intent; it needs a link, and with
     * none up nothing is opened.
     */
    public void toEcActivity(Activity activity, Intent intent) {
        if (!isPxcConnected()) {
            Log.w(TAG, "toEcActivity: not connected");
            return;
        }
        Intent ec = new Intent(activity, EcActivity.class);
        if (intent != null && intent.getExtras() != null) {
            ec.putExtras(intent.getExtras());
        }
        activity.startActivity(ec);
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
     * Drops the link if one is up (the dashboard's connections to the PXC service end, and the car
     * is not joined again on its own) and reports the disconnected state; otherwise does nothing.
     */
    public void disconnectEc() {
        if (mState != STATE_DISCONNECTED) {
            WifiDirectService.mAutoConnect = false;
            PXCService.getInstance(context()).getPXCForCar().release();
            setState(STATE_DISCONNECTED);
        }
    }

    /**
     * Only later changes of state are reported, on the main thread; read isPxcConnected for the
     * current one.
     */
    public void setEcStatusCallback(EcStatusCallback callback) {
        mStatusCallback = callback;
    }

    private synchronized void setState(int state) {
        if (mState == state) {
            return;
        }
        mState = state;
        mMainHandler.post(() -> {
            EcStatusCallback callback = mStatusCallback;
            if (callback != null) {
                callback.onEcStatusChanged(state);
            }
        });
    }
}
