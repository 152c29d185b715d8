package net.fennora.sytaren.sdk_communication;

import net.fennora.sytaren.sdk_communication.C2P.ECP_C2P_CUSTOM_PROTOCOL;
import net.fennora.sytaren.sdk_communication.P2C.ECP_P2C_CUSTOM_PROTOCOL;
import net.fennora.sytaren.utils.L;

/**
 * The custom protocol of one socket pair. The phone knows no custom sub command, so each request
 * of the car is answered at once with an empty body under the request's sequence, which tells the
 * car that the phone took it and has nothing to return.
 */
public class PxcCustomProtocolHandler {
    private static final String TAG = "PxcCustomProtocol";

    private PXCBasePair mPair;
    private int mSendSeq;

    public void init(PXCBasePair pair) {
        mPair = pair;
    }

    public void onReceiveCmd(ECP_C2P_CUSTOM_PROTOCOL cmd) {
        L.d(TAG, "receive " + cmd);
        if (mPair == null) {
            return;
        }
        ECP_P2C_CUSTOM_PROTOCOL answer = new ECP_P2C_CUSTOM_PROTOCOL(mPair.mContext, null);
        synchronized (this) {
            answer.setSendReq(++mSendSeq);
        }
        answer.setResponseSeq(cmd.getRequestSeq());
        answer.setSubCmd(cmd.getSubCmd());
        mPair.addSendCmdIfConnected(answer);
    }
}
