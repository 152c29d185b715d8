package net.fennora.sytaren.speech.engine;

import android.os.Bundle;

import net.fennora.sytaren.common.base.MainApplication;
import net.fennora.sytaren.common.base.mirror.Layer;
import net.fennora.sytaren.common.base.mirror.LayerManager;
import net.fennora.sytaren.common.base.mirror.SpeechBaseLayer;
import net.fennora.sytaren.sdk_communication.C2P.ECP_C2P_CLIENT_INFO;
import net.fennora.sytaren.sdk_communication.PXCService;
import net.fennora.sytaren.utils.L;

/**
 * The speech engine the module runs with and its settings. The engine is chosen by the build's
 * SDK speech engine (EngineSettings.getSdkSpeechEngine): 2001 and 2002 are TXZ, 1001 iFlytek, -1
 * none. An engine is present only when one was set (setEngine); the speech pages on the car are
 * layers.
 */
public class EngineManager {
    private static final String TAG = "EngineManager";
    public static final int ENGINE_TXZ = 2001;
    public static final int ENGINE_TXZ_P2S = 2002;
    public static final int ENGINE_IFLYTEK = 1001;

    private static EngineSettings sSettings;
    private static volatile SpeechEngine sEngine;
    private static volatile boolean sEngineInitSuccess;
    private static final EngineManager sInstance = new EngineManager();

    public static EngineManager getInstance() {
        return sInstance;
    }

    public static synchronized EngineSettings getSettings() {
        if (sSettings == null) {
            sSettings = new EngineSettings(MainApplication.getInstance());
        }
        return sSettings;
    }

    public static SpeechEngine getEngine() {
        return sEngine;
    }

    public static void setEngine(SpeechEngine engine, boolean initSuccess) {
        sEngine = engine;
        sEngineInitSuccess = initSuccess;
    }

    public static boolean isTxz() {
        int engine = getSettings().getSdkSpeechEngine();
        return sEngine != null && (engine == ENGINE_TXZ || engine == ENGINE_TXZ_P2S);
    }

    public static boolean isIFlytek() {
        return sEngine != null && getSettings().getSdkSpeechEngine() == ENGINE_IFLYTEK;
    }

    public static boolean isEngineInitSuccess() {
        return sEngineInitSuccess;
    }

    /**
     * Voice can be used: an engine is there.
     */
    public static boolean enableEngine() {
        return sEngine != null;
    }

    public static boolean isDisableVR() {
        return isDisableVR(PXCService.getInstance(MainApplication.getInstance()).getPXCForCar().getClientInfo());
    }

    /**
     * Voice is off when the car turned it off or there is no engine.
     */
    public static boolean isDisableVR(ECP_C2P_CLIENT_INFO clientInfo) {
        return (clientInfo != null && clientInfo.isDisableVR()) || !enableEngine();
    }

    /**
     * The voice page on top of the car's screen, if one is shown.
     */
    public static SpeechBaseLayer getTop() {
        Layer top = LayerManager.get().getTop();
        return top instanceof SpeechBaseLayer ? (SpeechBaseLayer) top : null;
    }

    public static void showSpeech(SpeechBaseLayer layer, Bundle bundle) {
        L.d(TAG, "showSpeech " + layer.TAG());
        LayerManager.get().add(layer, bundle);
    }

    public static void dismissAllSpeech() {
        if (getTop() == null) {
            return;
        }
        Layer base = LayerManager.get().getTopExcludeSpeech();
        if (base != null) {
            LayerManager.get().popTo(base);
        } else {
            LayerManager.get().popAll();
        }
    }

    /**
     * Asks for the Bluetooth permission the voice needs on the car's microphone.
     */
    public void showBlueToothPermission() {
        net.fennora.sytaren.utils.PermissionCheck.startCheckPermission(
                net.fennora.sytaren.utils.PermissionCheck.TYPE_VOICE,
                granted -> L.d(TAG, "bluetooth voice permission " + granted));
    }
}
