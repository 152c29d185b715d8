package net.fennora.sytaren.sdk_communication.M2P;

import org.json.JSONException;

import net.fennora.sytaren.sdk_communication.IPxcCallback;
import net.fennora.sytaren.sdk_communication.ReceiveCmdProcessor;
import net.fennora.sytaren.utils.L;

/**
 * Instrument data the MCU sends. The JSON goes to IPxcCallback.onReceiveCarCommand.
 */
public class MI_C2P_UPLOAD_MXC_DATA extends ReceiveCmdProcessor {
    public static final String TAG = MI_C2P_UPLOAD_MXC_DATA.class.getSimpleName();
    public static final int CMD = 0x1060020;

    public MI_C2P_UPLOAD_MXC_DATA(IPxcCallback pxcCallback) {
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
