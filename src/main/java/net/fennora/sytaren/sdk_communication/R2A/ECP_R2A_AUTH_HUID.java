package net.fennora.sytaren.sdk_communication.R2A;

import org.json.JSONException;

import net.fennora.sytaren.sdk_communication.IPxcCallback;
import net.fennora.sytaren.sdk_communication.ReceiveCmdProcessor;
import net.fennora.sytaren.utils.L;

/**
 * The RV app's head unit id, for the phone to authorise. The JSON goes to IPxcCallback.onReceiveCarCommand.
 */
public class ECP_R2A_AUTH_HUID extends ReceiveCmdProcessor {
    public static final String TAG = ECP_R2A_AUTH_HUID.class.getSimpleName();
    public static final int CMD = 0x30010;

    public ECP_R2A_AUTH_HUID(IPxcCallback pxcCallback) {
        super(pxcCallback);
    }

    @Override
    protected int process() {
        try {
            mPxcCallback.onReceiveCarCommand(CMD, getDataJson());
        } catch (JSONException e) {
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
