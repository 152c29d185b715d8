package net.fennora.sytaren.sdk_communication.C2P;

import net.fennora.sytaren.sdk_communication.PXCForCar;
import net.fennora.sytaren.sdk_communication.PXCService;

import net.fennora.sytaren.sdk_communication.IPxcCallback;
import net.fennora.sytaren.sdk_communication.ReceiveCmdProcessor;
import net.fennora.sytaren.utils.L;

/**
 * The car went to its own main page: the projection is in the background.
 */
public class ECP_C2P_SWITCH_TO_MAIN_PAGE extends ReceiveCmdProcessor {
    public static final String TAG = ECP_C2P_SWITCH_TO_MAIN_PAGE.class.getSimpleName();
    public static final int CMD = 0x100F0;

    public ECP_C2P_SWITCH_TO_MAIN_PAGE(IPxcCallback pxcCallback) {
        super(pxcCallback);
    }

    @Override
    protected int process() {
        try {
            PXCService.getInstance(mContext).getPXCForCar().setForegroundState(false);
            mPxcCallback.onReceiveSwitchToMainPage();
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
