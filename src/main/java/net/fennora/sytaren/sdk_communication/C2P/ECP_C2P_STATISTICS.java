package net.fennora.sytaren.sdk_communication.C2P;

import org.json.JSONException;

import net.fennora.sytaren.sdk_communication.IPxcCallback;
import net.fennora.sytaren.sdk_communication.ReceiveCmdProcessor;
import net.fennora.sytaren.utils.L;

/**
 * Usage counters the car collected, for the phone to report. The JSON goes to IPxcCallback.onReceiveCarCommand.
 */
public class ECP_C2P_STATISTICS extends ReceiveCmdProcessor {
    public static final String TAG = ECP_C2P_STATISTICS.class.getSimpleName();
    public static final int CMD = 0x10050;

    public ECP_C2P_STATISTICS(IPxcCallback pxcCallback) {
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
