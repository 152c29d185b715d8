package net.fennora.sytaren.sdk_communication.C2P;

import net.fennora.sytaren.sdk_communication.IPxcCallback;
import net.fennora.sytaren.sdk_communication.ReceiveCmdProcessor;
import net.fennora.sytaren.utils.L;

/**
 * The car's day or night mode: {"nightMode"}.
 */
public class ECP_C2P_CARINFO_NIGHTMODE extends ReceiveCmdProcessor {
    public static final String TAG = ECP_C2P_CARINFO_NIGHTMODE.class.getSimpleName();
    public static final int CMD = 0x101F0;

    public ECP_C2P_CARINFO_NIGHTMODE(IPxcCallback pxcCallback) {
        super(pxcCallback);
    }

    @Override
    protected int process() {
        try {
            mPxcCallback.onReceiveCarNightMode(getDataJson().getBoolean("nightMode"));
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
