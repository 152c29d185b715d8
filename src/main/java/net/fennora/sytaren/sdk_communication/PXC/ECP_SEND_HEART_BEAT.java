/*
 * Heartbeat command 0x70000000 that counts failed sends: each onError call, after the base
 * handling, adds one to mErrorCnt. getErrorCnt reads that count and resetErrorCnt sets it back to
 * zero.
 */
package net.fennora.sytaren.sdk_communication.PXC;

import android.content.Context;

import net.fennora.sytaren.sdk_communication.SendCmdProcessor;

public class ECP_SEND_HEART_BEAT extends SendCmdProcessor {

    public static final String TAG = ECP_SEND_HEART_BEAT.class.getSimpleName();
    public static final int CMD = 0x70000000;

    private int mErrorCnt = 0;

    public ECP_SEND_HEART_BEAT(Context context) {
        super(context);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        mErrorCnt ++;
    }

    @Override
    public int getCMD() {
        return CMD;
    }

    public int getErrorCnt() {
        return mErrorCnt;
    }

    /**
     * Zeroes the count, so getErrorCnt counts only errors reported after this call.
     */
    public void resetErrorCnt() {
        mErrorCnt = 0;
    }
}
