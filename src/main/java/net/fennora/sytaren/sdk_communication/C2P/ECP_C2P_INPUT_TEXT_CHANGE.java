package net.fennora.sytaren.sdk_communication.C2P;

import org.json.JSONException;

import net.fennora.sytaren.sdk_communication.IPxcCallback;
import net.fennora.sytaren.sdk_communication.ReceiveCmdProcessor;
import net.fennora.sytaren.utils.L;

/**
 * The text of the car's input box changed: {"text"}. The JSON goes to IPxcCallback.onReceiveCarCommand.
 */
public class ECP_C2P_INPUT_TEXT_CHANGE extends ReceiveCmdProcessor {
    public static final String TAG = ECP_C2P_INPUT_TEXT_CHANGE.class.getSimpleName();
    public static final int CMD = 0x10300;

    public ECP_C2P_INPUT_TEXT_CHANGE(IPxcCallback pxcCallback) {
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
