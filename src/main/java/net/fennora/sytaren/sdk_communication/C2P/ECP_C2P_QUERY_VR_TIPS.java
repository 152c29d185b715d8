/*
 * Records that the car queried voice-recognition tips and notifies the callback. hasQuery stays
 * true until reset(), so isHasQuery() tells whether a query arrived since the last reset.
 */
package net.fennora.sytaren.sdk_communication.C2P;

import net.fennora.sytaren.sdk_communication.IPxcCallback;
import net.fennora.sytaren.sdk_communication.ReceiveCmdProcessor;

public class ECP_C2P_QUERY_VR_TIPS extends ReceiveCmdProcessor {
    public static final int CMD = 0x10640;
    private boolean hasQuery = false;

    public ECP_C2P_QUERY_VR_TIPS(IPxcCallback pxCallback) {
        super(pxCallback);
    }

    @Override
    public int process() {
        hasQuery = true;
        IPxcCallback pxCallback = mPxcCallback;
        pxCallback.onReceiveQueryVrTips();

        return 0;
    }

    @Override
    public int getCMD() {
        return CMD;
    }

    public boolean isHasQuery() {
        return hasQuery;
    }

    public void reset() {
        hasQuery = false;
    }
}
