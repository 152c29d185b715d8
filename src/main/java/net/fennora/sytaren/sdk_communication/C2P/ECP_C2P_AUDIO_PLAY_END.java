package net.fennora.sytaren.sdk_communication.C2P;

import net.fennora.sytaren.sdk_communication.ECP_AUDIO_TYPE;

import net.fennora.sytaren.sdk_communication.IPxcCallback;
import net.fennora.sytaren.sdk_communication.ReceiveCmdProcessor;
import net.fennora.sytaren.utils.L;

/**
 * The car finished playing a stream of the phone: {"type"}, an ECP_AUDIO_TYPE value; another type is an error.
 */
public class ECP_C2P_AUDIO_PLAY_END extends ReceiveCmdProcessor {
    public static final String TAG = ECP_C2P_AUDIO_PLAY_END.class.getSimpleName();
    public static final int CMD = 0x100D0;

    public ECP_C2P_AUDIO_PLAY_END(IPxcCallback pxcCallback) {
        super(pxcCallback);
    }

    @Override
    protected int process() {
        try {
            int type = getDataJson().getInt("type");
            ECP_AUDIO_TYPE audioType = ECP_AUDIO_TYPE.convert(type);
            if (audioType == null) {
                throw new IllegalArgumentException("unknown audio type " + type);
            }
            mPxcCallback.onReceiveAudioPlayEnd(audioType);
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
