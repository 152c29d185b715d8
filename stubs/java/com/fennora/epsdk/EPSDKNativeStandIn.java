/*
 * Stand-in for the native library of the mirror service (libEPSDK, what EPSDK's
 * System.loadLibrary("EPSDK") loads): the renderer and the link to the dashboard, which can't be
 * had here. It implements EPSDK's native methods as a Robolectric shadow (named in
 * src/test/resources/robolectric.properties, so EPSDK is instrumented, its loadLibrary call is a
 * no-op and each native method lands here); EPSDK's Java side runs as it is.
 * It keeps the state the calls give it: the callback and log level from initialize, the MI and EC
 * services, the mirror (a registered video source is told to start at the dashboard's size when
 * the mirror opens, and to stop when it closes), the audio sent to the dashboard (start, data,
 * stop) and the dashboard's microphone while recording. join(), report(), press() and
 * microphone() play the dashboard. A call out of order (a service before initialize, audio data
 * outside start and stop) answers EP_ERR_INVAL_OP.
 */
package com.fennora.epsdk;

import java.io.ByteArrayOutputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = EPSDK.class, isInAndroidSdk = false)
public class EPSDKNativeStandIn {
    private IEPCallBack callBack;
    private IEPVideoSource videoSource;
    private IEPScreenEventHandle screenEventHandle;
    private int logLevel = EPTypes.EPLogLevel.EP_LOG_LEVEL_OFF.getValue();
    private boolean miService;
    private boolean ecService;
    private boolean mirrorOpened;
    private EPTypes.EPMirrorConfig screen;
    private EPTypes.EPAudioInfo audioSending;
    private EPTypes.EPAudioInfo audioRecording;
    private final ByteArrayOutputStream audioReceived = new ByteArrayOutputStream();
    private int boundFd = -1;

    private void log(EPTypes.EPLogLevel level, String msg) {
        if (callBack != null && level.getValue() >= logLevel) {
            callBack.onLogPrint(level.getValue(), msg);
        }
    }

    private boolean serving() {
        return miService || ecService;
    }

    @Implementation
    protected void native_setLogInfo(EPTypes.EPLogLevel level, int logModuleFlag, boolean encodeToFile) {
        logLevel = level.getValue();
    }

    @Implementation
    protected int native_initialize(EPTypes.EPSDKConfig config, IEPCallBack cb) {
        this.callBack = cb;
        log(EPTypes.EPLogLevel.EP_LOG_LEVEL_INFO, "initialize i2c=" + config.i2cSerialNumber
                + " mdns=" + config.mdnsServer + " product=" + config.productType);
        return EPTypes.EP_OK;
    }

    @Implementation
    protected int native_startMIService() {
        if (callBack == null) {
            return EPTypes.EP_ERR_INVAL_OP;
        }
        miService = true;
        log(EPTypes.EPLogLevel.EP_LOG_LEVEL_INFO, "MI service started");
        return EPTypes.EP_OK;
    }

    @Implementation
    protected void native_stopMIService() {
        miService = false;
        log(EPTypes.EPLogLevel.EP_LOG_LEVEL_INFO, "MI service stopped");
    }

    @Implementation
    protected int native_startECService() {
        if (callBack == null) {
            return EPTypes.EP_ERR_INVAL_OP;
        }
        ecService = true;
        log(EPTypes.EPLogLevel.EP_LOG_LEVEL_INFO, "EC service started");
        return EPTypes.EP_OK;
    }

    @Implementation
    protected void native_stopECService() {
        ecService = false;
        log(EPTypes.EPLogLevel.EP_LOG_LEVEL_INFO, "EC service stopped");
    }

    @Implementation
    protected void native_registerVideoSource(IEPVideoSource videoSource) {
        this.videoSource = videoSource;
    }

    @Implementation
    protected void native_registerScreenEventHandle(IEPScreenEventHandle screenEventHandle) {
        this.screenEventHandle = screenEventHandle;
    }

    @Implementation
    protected int native_notifyMirrorStatus(boolean opened) {
        if (!serving() || screen == null) {
            return EPTypes.EP_ERR_INVAL_OP;
        }
        if (opened != mirrorOpened) {
            mirrorOpened = opened;
            log(EPTypes.EPLogLevel.EP_LOG_LEVEL_INFO, "mirror " + (opened ? "opened " + screen : "closed"));
            if (videoSource != null) {
                if (opened) {
                    videoSource.onStartVideo(screen);
                } else {
                    videoSource.onStopVideo();
                }
            }
        }
        return EPTypes.EP_OK;
    }

    @Implementation
    protected int native_closeMirror() {
        return native_notifyMirrorStatus(false);
    }

    @Implementation
    protected int native_requestFennoRaToBackground() {
        return screen == null ? EPTypes.EP_ERR_APP_NOT_STARTED : EPTypes.EP_OK;
    }

    @Implementation
    protected int native_requestFennoRaToMainPage() {
        return screen == null ? EPTypes.EP_ERR_APP_NOT_STARTED : EPTypes.EP_OK;
    }

    @Implementation
    protected int native_sendAudioStart(EPTypes.EPAudioInfo audioInfo) {
        if (!serving()) {
            return EPTypes.EP_ERR_INVAL_OP;
        }
        audioSending = audioInfo;
        audioReceived.reset();
        return EPTypes.EP_OK;
    }

    @Implementation
    protected int native_sendAudioData(byte[] data, int length, int flag) {
        if (audioSending == null) {
            return EPTypes.EP_ERR_INVAL_OP;
        }
        if (length < 0 || length > data.length) {
            return EPTypes.EP_ERR_INVAL_PARAM;
        }
        audioReceived.write(data, 0, length);
        return EPTypes.EP_OK;
    }

    @Implementation
    protected int native_sendAudioStop() {
        if (audioSending == null) {
            return EPTypes.EP_ERR_INVAL_OP;
        }
        audioSending = null;
        return EPTypes.EP_OK;
    }

    @Implementation
    protected int native_startAudioRecord(EPTypes.EPAudioInfo audioInfo) {
        if (!serving()) {
            return EPTypes.EP_ERR_INVAL_OP;
        }
        audioRecording = audioInfo;
        return EPTypes.EP_OK;
    }

    @Implementation
    protected int native_stopAudioRecord() {
        audioRecording = null;
        return EPTypes.EP_OK;
    }

    @Implementation
    protected int native_bindAOATransport(int deviceFd) {
        if (deviceFd < 0 || boundFd >= 0) {
            return EPTypes.EP_ERR_INVAL_OP;
        }
        boundFd = deviceFd;
        return EPTypes.EP_OK;
    }

    @Implementation
    protected void native_unBindAOATransport() {
        boundFd = -1;
    }

    @Implementation
    protected void native_release() {
        native_closeMirror();
        miService = false;
        ecService = false;
        audioSending = null;
        audioRecording = null;
        callBack = null;
        videoSource = null;
        screenEventHandle = null;
        screen = null;
    }

    /** The dashboard joins the running service with its screen; the callback hears it. */
    public boolean join(EPTypes.EPClientInfo client, EPTypes.EPMirrorConfig screen) {
        if (!serving()) {
            return false;
        }
        this.screen = screen;
        callBack.onPXCConnectStatus(EPTypes.EP_OK, client);
        return true;
    }

    /** The dashboard reports an instrument value, as the library puts it in EPMInstDataSet. */
    public void report(EPMInstDataEnum item, Object value) {
        EPMInstDataSet.put(item, value);
    }

    /** The dashboard's microphone: handed to the callback while recording. */
    public boolean microphone(byte[] data) {
        if (audioRecording == null || callBack == null) {
            return false;
        }
        callBack.onAudioRecordData(data);
        return true;
    }

    /** A button on the dashboard, handed to the callback while the service runs. */
    public boolean press(EPTypes.EPBtnCode code, EPTypes.EPBtnEventType type) {
        if (!serving()) {
            return false;
        }
        callBack.onBtnCode(code, type);
        return true;
    }

    public IEPCallBack callBack() {
        return callBack;
    }

    public boolean miService() {
        return miService;
    }

    public boolean ecService() {
        return ecService;
    }

    public boolean mirrorOpened() {
        return mirrorOpened;
    }

    /** The audio the dashboard got since the last start. */
    public byte[] audioReceived() {
        return audioReceived.toByteArray();
    }
}
