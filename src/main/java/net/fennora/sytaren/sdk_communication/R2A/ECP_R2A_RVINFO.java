package net.fennora.sytaren.sdk_communication.R2A;

import org.json.JSONObject;

import net.fennora.sytaren.sdk_communication.IPxcCallback;
import net.fennora.sytaren.sdk_communication.ReceiveCmdProcessor;
import net.fennora.sytaren.utils.L;

/**
 * The RV app's version and control type: {"version", "controlType"}.
 */
public class ECP_R2A_RVINFO extends ReceiveCmdProcessor {
    public static final String TAG = ECP_R2A_RVINFO.class.getSimpleName();
    public static final int CMD = 0x30040;

    public ECP_R2A_RVINFO(IPxcCallback pxcCallback) {
        super(pxcCallback);
    }

    @Override
    protected int process() {
        try {
            JSONObject json = getDataJson();
            mPxcCallback.onReceiveRVInfo(json.optInt("version"), json.optInt("controlType", -1));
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
