package net.fennora.sytaren.sdk_communication.C2P;

import org.json.JSONObject;

import net.fennora.sytaren.sdk_communication.ICarActivateCallBack;
import net.fennora.sytaren.sdk_communication.IPxcCallback;
import net.fennora.sytaren.sdk_communication.ReceiveCmdProcessor;
import net.fennora.sytaren.utils.L;

/**
 * The car asks for a check of its serial number: {"sn", "client_set"}. The activation callback decides and
 * answers with ECP_P2C_CHECK_SN_RESULT.
 */
public class ECP_C2P_CHECK_SN extends ReceiveCmdProcessor {
    public static final String TAG = ECP_C2P_CHECK_SN.class.getSimpleName();
    public static final int CMD = 0x101C0;

    private final ICarActivateCallBack mActivateCallBack;

    public ECP_C2P_CHECK_SN(IPxcCallback pxcCallback, ICarActivateCallBack activateCallBack) {
        super(pxcCallback);
        mActivateCallBack = activateCallBack;
    }

    @Override
    protected int process() {
        try {
            JSONObject json = getDataJson();
            mActivateCallBack.onCheckSn(json.getString("sn"), json.optString("client_set", null));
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
