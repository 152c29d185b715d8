package net.fennora.sytaren.sdk_communication.C2P;

import net.fennora.sytaren.sdk_communication.IPxcCallback;
import net.fennora.sytaren.sdk_communication.ReceiveCmdProcessor;
import net.fennora.sytaren.utils.L;

/**
 * The car asks the phone to speak a text: {"text"}.
 */
public class ECP_C2P_PLAY_CAR_TTS extends ReceiveCmdProcessor {
    public static final String TAG = ECP_C2P_PLAY_CAR_TTS.class.getSimpleName();
    public static final int CMD = 0x10150;

    public ECP_C2P_PLAY_CAR_TTS(IPxcCallback pxcCallback) {
        super(pxcCallback);
    }

    @Override
    protected int process() {
        try {
            mPxcCallback.onReceivePlayCarTts(getDataJson().getString("text"));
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
