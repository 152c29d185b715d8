package net.fennora.sytaren.sdk_communication.C2P;

import net.fennora.sytaren.utils.NetUtils;

import org.json.JSONObject;

import net.fennora.sytaren.sdk_communication.IPxcCallback;
import net.fennora.sytaren.sdk_communication.ReceiveCmdProcessor;
import net.fennora.sytaren.utils.L;

/**
 * The car asks whether the phone can share its network and how it is online; the answer frame carries {"connected", "mobile"}.
 */
public class ECP_C2P_CHECK_APP_NETWORKING_CAPABILITY extends ReceiveCmdProcessor {
    public static final String TAG = ECP_C2P_CHECK_APP_NETWORKING_CAPABILITY.class.getSimpleName();
    public static final int CMD = 0x101E0;

    public ECP_C2P_CHECK_APP_NETWORKING_CAPABILITY(IPxcCallback pxcCallback) {
        super(pxcCallback);
    }

    @Override
    protected int process() {
        try {
            JSONObject answer = new JSONObject();
            answer.put("connected", NetUtils.isOpenNetWork(mContext));
            answer.put("mobile", NetUtils.isMobileNetwork(mContext));
            setResponseJson(answer);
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
