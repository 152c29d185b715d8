package net.fennora.sytaren.sdk_communication.R2A;

import org.json.JSONException;

import net.fennora.sytaren.sdk_communication.IPxcCallback;
import net.fennora.sytaren.sdk_communication.ReceiveCmdProcessor;
import net.fennora.sytaren.utils.L;

/**
 * A touch on the car's screen over the projection: {"action", "x", "y"}. The JSON goes to IPxcCallback.onReceiveCarCommand.
 */
public class ECP_R2A_SCREEN_TOUCH extends ReceiveCmdProcessor {
    public static final String TAG = ECP_R2A_SCREEN_TOUCH.class.getSimpleName();
    public static final int CMD = 0x30050;

    public ECP_R2A_SCREEN_TOUCH(IPxcCallback pxcCallback) {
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
