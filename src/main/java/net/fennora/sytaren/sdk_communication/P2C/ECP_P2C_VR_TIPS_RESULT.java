package net.fennora.sytaren.sdk_communication.P2C;

import android.content.Context;

import net.fennora.sytaren.sdk_communication.SendCmdProcessor;

/**
 * Answers the car's query for voice tips (ECP_C2P_QUERY_VR_TIPS) with the tips as JSON.
 */
public class ECP_P2C_VR_TIPS_RESULT extends SendCmdProcessor {
    public static final int CMD = 0x20640;

    private final String mTips;

    public ECP_P2C_VR_TIPS_RESULT(Context context, String tips) {
        super(context);
        mTips = tips;
    }

    @Override
    protected int preRequest() {
        mCmdBaseReq.setByteData(mTips != null ? mTips.getBytes() : null);
        return 0;
    }

    @Override
    public int getCMD() {
        return CMD;
    }
}
