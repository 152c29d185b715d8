package net.fennora.sytaren.sdk_communication.C2P;

import net.fennora.sytaren.sdk_communication.PXCForCar;
import net.fennora.sytaren.sdk_communication.PXCService;

import net.fennora.sytaren.sdk_communication.IPxcCallback;
import net.fennora.sytaren.sdk_communication.ReceiveCmdProcessor;
import net.fennora.sytaren.utils.L;

/**
 * The car brought the projection back to the front.
 */
public class ECP_C2P_SWITCH_FRONT extends ReceiveCmdProcessor {
    public static final String TAG = ECP_C2P_SWITCH_FRONT.class.getSimpleName();
    public static final int CMD = 0x10170;

    public ECP_C2P_SWITCH_FRONT(IPxcCallback pxcCallback) {
        super(pxcCallback);
    }

    @Override
    protected int process() {
        try {
            PXCService.getInstance(mContext).getPXCForCar().setForegroundState(true);
            mPxcCallback.onReceiveSwitchFront();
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
