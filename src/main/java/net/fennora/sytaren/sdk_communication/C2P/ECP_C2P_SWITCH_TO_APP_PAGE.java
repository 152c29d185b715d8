package net.fennora.sytaren.sdk_communication.C2P;

import net.fennora.sytaren.sdk_communication.PXCForCar;
import net.fennora.sytaren.sdk_communication.PXCService;

import net.fennora.sytaren.sdk_communication.IPxcCallback;
import net.fennora.sytaren.sdk_communication.ReceiveCmdProcessor;
import net.fennora.sytaren.utils.L;

/**
 * The car opens one of the phone's pages: {"page"}, an ECP_C2P_STANDARD_PAGES code.
 */
public class ECP_C2P_SWITCH_TO_APP_PAGE extends ReceiveCmdProcessor {
    public static final String TAG = ECP_C2P_SWITCH_TO_APP_PAGE.class.getSimpleName();
    public static final int CMD = 0x10100;

    public ECP_C2P_SWITCH_TO_APP_PAGE(IPxcCallback pxcCallback) {
        super(pxcCallback);
    }

    @Override
    protected int process() {
        try {
            int page = getDataJson().getInt("page");
            PXCService.getInstance(mContext).getPXCForCar().setForegroundState(true);
            mPxcCallback.onReceiveSwitchToAppPage(page);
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
