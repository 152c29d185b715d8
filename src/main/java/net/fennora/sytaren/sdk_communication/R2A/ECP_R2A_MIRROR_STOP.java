package net.fennora.sytaren.sdk_communication.R2A;

import net.fennora.sytaren.sdk_communication.IPxcCallback;
import net.fennora.sytaren.sdk_communication.ReceiveCmdProcessor;
import net.fennora.sytaren.utils.L;

/**
 * The RV app stops showing the mirror.
 */
public class ECP_R2A_MIRROR_STOP extends ReceiveCmdProcessor {
    public static final String TAG = ECP_R2A_MIRROR_STOP.class.getSimpleName();
    public static final int CMD = 0x30030;

    public ECP_R2A_MIRROR_STOP(IPxcCallback pxcCallback) {
        super(pxcCallback);
    }

    @Override
    protected int process() {
        try {
            mPxcCallback.onRVMirrorStop();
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
