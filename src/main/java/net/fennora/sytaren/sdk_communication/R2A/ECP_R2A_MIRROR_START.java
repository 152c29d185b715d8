package net.fennora.sytaren.sdk_communication.R2A;

import org.json.JSONObject;

import net.fennora.sytaren.sdk_communication.IPxcCallback;
import net.fennora.sytaren.sdk_communication.ReceiveCmdProcessor;
import net.fennora.sytaren.utils.L;

/**
 * The RV app starts showing the mirror: {"width", "height"}.
 */
public class ECP_R2A_MIRROR_START extends ReceiveCmdProcessor {
    public static final String TAG = ECP_R2A_MIRROR_START.class.getSimpleName();
    public static final int CMD = 0x30020;

    public ECP_R2A_MIRROR_START(IPxcCallback pxcCallback) {
        super(pxcCallback);
    }

    @Override
    protected int process() {
        try {
            JSONObject json = getDataJson();
            mPxcCallback.onRVMirrorStart(json.getInt("width"), json.getInt("height"));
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
