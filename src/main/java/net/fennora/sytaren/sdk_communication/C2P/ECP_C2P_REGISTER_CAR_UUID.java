package net.fennora.sytaren.sdk_communication.C2P;

import org.json.JSONObject;

import net.fennora.sytaren.sdk_communication.ICarActivateCallBack;
import net.fennora.sytaren.sdk_communication.IPxcCallback;
import net.fennora.sytaren.sdk_communication.ReceiveCmdProcessor;
import net.fennora.sytaren.utils.L;

/**
 * The car asks to register its activation: {"id", "client_set"}. The activation callback decides and
 * answers with ECP_P2C_REGISTER_CAR_UUID_RESULT.
 */
public class ECP_C2P_REGISTER_CAR_UUID extends ReceiveCmdProcessor {
    public static final String TAG = ECP_C2P_REGISTER_CAR_UUID.class.getSimpleName();
    public static final int CMD = 0x101A0;

    private final ICarActivateCallBack mActivateCallBack;

    public ECP_C2P_REGISTER_CAR_UUID(IPxcCallback pxcCallback, ICarActivateCallBack activateCallBack) {
        super(pxcCallback);
        mActivateCallBack = activateCallBack;
    }

    @Override
    protected int process() {
        try {
            JSONObject json = getDataJson();
            mActivateCallBack.onRegisterCarUuid(json.getString("id"), json.optString("client_set", null));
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
