/*
 * Java front for a native library: one shared instance forwards each public call to a matching
 * native method and returns its status code where it has one. Several wrappers check for null
 * arguments first, and either return EP_ERR_INVAL_PARAM or do nothing instead of calling native
 * code. The only state kept on the Java side is the opened USB accessory and its file descriptor.
 * openAccessory opens and binds them, and closeAccessory closes and unbinds them, so the two calls
 * must be paired before another accessory can be opened. Status codes are the constants in
 * EPTypes.
 */
package com.fennora.epsdk;

import android.content.Context;
import android.hardware.usb.UsbAccessory;
import android.hardware.usb.UsbManager;
import android.os.ParcelFileDescriptor;
import android.util.Log;

public class EPSDK {
    /**
     * Created during class initialization, before the static block below loads the library; the
     * empty constructor makes no native call, so nothing here needs the library yet.
     */
    private static final EPSDK ourInstance = new EPSDK();

    private static final String TAG = "epsdk";

    static {
        // Every native_ method needs this library; if loading throws, class initialization fails
        // and no EPSDK method can be used.
        System.loadLibrary("EPSDK");
    }

    private boolean mInitialized = false;

    /**
     * Both fields are set together by a successful openAccessory and cleared by closeAccessory;
     * while either is non-null, openAccessory will not open another accessory.
     */
    private UsbAccessory mUsbAccessory;
    private ParcelFileDescriptor mFileDescriptor;

    public static EPSDK getInstance() {
        return ourInstance;
    }

    private EPSDK() {
    }

    private native int native_notifyMirrorStatus(boolean mirrorOpened);

    private native int native_initialize(EPTypes.EPSDKConfig config, IEPCallBack cb);

    private native int native_requestFennoRaToBackground();

    private native int native_requestFennoRaToMainPage();

    private native int native_closeMirror();

    private native void native_registerVideoSource(IEPVideoSource videoSource);

    private native void native_registerScreenEventHandle(IEPScreenEventHandle screenEventHandle);

    private native void native_setLogInfo(EPTypes.EPLogLevel level, int logModuleFlag, boolean encodeToFile);

    private native int native_startMIService();

    private native void native_stopMIService();

    private native int native_startECService();

    private native void native_stopECService();

    private native void native_release();


    // 语音
    private native int native_startAudioRecord(EPTypes.EPAudioInfo auidoInfo);

    private native int native_sendAudioStart(EPTypes.EPAudioInfo audioInfo);

    private native int native_sendAudioData(byte[] sendAudioData, int length, int flag);

    private native int native_sendAudioStop();

    private native int native_stopAudioRecord();

    private native int native_bindAOATransport(int deviceFd);

    private native void native_unBindAOATransport();


    public int notifyMirrorStatus(boolean mirrorOpened) {
        return native_notifyMirrorStatus(mirrorOpened);
    }

    /**
     * Both arguments must be non-null; otherwise EP_ERR_INVAL_PARAM (-2) is returned without
     * reaching native code.
     */
    public int initialize(EPTypes.EPSDKConfig config, IEPCallBack cb) {
        if (cb == null || config == null) {
            return EPTypes.EP_ERR_INVAL_PARAM;
        }

        return native_initialize(config, cb);
    }

    /**
     * Same call as requestFennoRaToBackground below; both end in
     * native_requestFennoRaToBackground.
     */
    public int requestFennoRaToBackgroud() {
        return native_requestFennoRaToBackground();
    }

    public int requestFennoRaToBackground() {
        return native_requestFennoRaToBackground();
    }

    public int requestFennoRaToMainPage() {
        return native_requestFennoRaToMainPage();
    }

    public int closeMirror() {
        return native_closeMirror();
    }

    /**
     * A null source is dropped silently, because there is no return value to report it; the
     * handler registration below works the same way.
     */
    public void registerVideoSource(IEPVideoSource videoSource) {
        if (videoSource == null) {
            return;
        }

        native_registerVideoSource(videoSource);
    }

    public void registerScreenEventHandle(IEPScreenEventHandle handle) {
        if (handle == null) {
            return;
        }

        native_registerScreenEventHandle(handle);
    }

    /**
     * EPTypes.EPLogModule values are distinct bits, so they can be OR-ed, e.g. 0x1 | 0x2 = 3
     * selects both modules.
     */
    public void setLogInfo(EPTypes.EPLogLevel logLevel, int logModuleFlag, boolean encodeToFile) {
        native_setLogInfo(logLevel, logModuleFlag, encodeToFile);
    }

    public int startMIService() {
        return native_startMIService();
    }

    public void stopMIService() {
        native_stopMIService();
    }

    public int startECService() {
        return native_startECService();
    }

    public void stopECService() {
        native_stopECService();
    }

    public void release() {
        native_release();
    }

    /**
     * Returns true only when this call opened the accessory and the native bind returned 0. If an
     * accessory is already held, it returns false without reopening, so the result alone does not
     * tell "already open" apart from failure. On bind failure the new descriptor is closed again
     * and both fields stay null.
     */
    public boolean openAccessory(Context context, UsbAccessory accessory) {
        boolean ok = false;
        Log.d(TAG, "openAccessory: this=" + this + ", accessory=" + accessory + ", mUsbAccessory=" + mUsbAccessory);
        if (mUsbAccessory == null && mFileDescriptor == null) {
            UsbManager usbManager = (UsbManager)context.getSystemService(Context.USB_SERVICE);
            // A null result means opening failed; that case is only logged and false is returned.
            ParcelFileDescriptor fileDescriptor = usbManager.openAccessory(accessory);
            if (fileDescriptor != null) {
                // Only the raw int fd crosses to native code; the ParcelFileDescriptor is kept in
                // mFileDescriptor so the fd stays open while bound.
                if (native_bindAOATransport(fileDescriptor.getFd()) == 0) {
                    ok = true;
                    Log.d(TAG, "openAccessory ok");
                    mUsbAccessory = accessory;
                    mFileDescriptor = fileDescriptor;
                } else {
                    Log.e(TAG, "bindAOATransport failed");
                    try {
                        fileDescriptor.close();
                    } catch (Exception e) {
                        Log.e(TAG, e.toString());
                    }
                }
            } else {
                Log.e(TAG, "openAccessory: failed to open accessory=" + accessory);
            }
        } else {
            Log.d(TAG, "openAccessory: accessory is online, do not need to reopen it");
        }

        return ok;
    }

    /**
     * Clears the accessory, then closes and unbinds only if a descriptor is held. With nothing
     * open, it only clears mUsbAccessory. If close() throws, mFileDescriptor keeps its value, the
     * native unbind is skipped and the exception is only logged.
     */
    public void closeAccessory() {
        Log.d(TAG, "closeAccessory, this=" + this);
        try {
            mUsbAccessory = null;
            if (mFileDescriptor != null) {
                mFileDescriptor.close();
                mFileDescriptor = null;
                native_unBindAOATransport();
            }
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        Log.d(TAG, "closeAccessory done");
    }

    /**
     * Null info gets EP_ERR_INVAL_PARAM; otherwise it is logged through EPAudioInfo.toString and
     * passed on.
     */
    public int sendAudioStart(EPTypes.EPAudioInfo audioInfo) {
        if (audioInfo == null) {
            return EPTypes.EP_ERR_INVAL_PARAM;
        }

        Log.d(TAG, "sendAudioStart info = " + audioInfo);

        return native_sendAudioStart(audioInfo);
    }


    /**
     * Only the array is checked for null; length and the last int are passed to native code as
     * given.
     */
    public int sendAudioeData(byte[] audioData, int length, int i) {
        if (audioData == null) {
            return EPTypes.EP_ERR_INVAL_PARAM;
        }

        return native_sendAudioData(audioData, length, i);
    }

    public int sendAudioStop() {
        return native_sendAudioStop();
    }




    /**
     * Same null check and logging as sendAudioStart, but it calls the record-start native method.
     */
    public int startAudioRecord(EPTypes.EPAudioInfo audioInfo) {
        if (audioInfo == null) {
            return EPTypes.EP_ERR_INVAL_PARAM;
        }

        Log.d(TAG, "startAudioRecord info = " + audioInfo);

        return native_startAudioRecord(audioInfo);
    }

    public int stopAudioRecord() {
        return native_stopAudioRecord();
    }
}
