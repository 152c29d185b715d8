package net.fennora.sytaren.sdk_communication.C2P;

import net.fennora.sytaren.sdk_communication.PXCForCar;
import net.fennora.sytaren.sdk_communication.PXCService;

import net.fennora.sytaren.sdk_communication.IPxcCallback;
import net.fennora.sytaren.sdk_communication.ReceiveCmdProcessor;
import net.fennora.sytaren.utils.L;

/**
 * The car takes no more audio from the phone: TTS, speech, talkie and music play on the phone again.
 */
public class ECP_C2P_DISABLE_DOWNLOAD_PHONE_AUDIO extends ReceiveCmdProcessor {
    public static final String TAG = ECP_C2P_DISABLE_DOWNLOAD_PHONE_AUDIO.class.getSimpleName();
    public static final int CMD = 0x10030;

    public ECP_C2P_DISABLE_DOWNLOAD_PHONE_AUDIO(IPxcCallback pxcCallback) {
        super(pxcCallback);
    }

    @Override
    protected int process() {
        try {
            PXCService.getInstance(mContext).getPXCForCar().disablePhoneAudioDownload2Car();
            mPxcCallback.onReceiveDisabledDownloadPhoneAudio();
        } catch (Exception e) {
            L.e(TAG, e);
            mProcessException = e;
            return -2147483647;
        }
        return 0;
    }

    @Override
    public int getCMD() {
        return CMD;
    }
}
