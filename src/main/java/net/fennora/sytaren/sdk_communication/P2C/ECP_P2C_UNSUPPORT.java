/*
 * Defines the command that carries no payload of its own and asks for no response handling. Each
 * error reported for it increments a counter that resetErrorCnt sets back to zero.
 */
package net.fennora.sytaren.sdk_communication.P2C;

import android.content.Context;

import net.fennora.sytaren.sdk_communication.SendCmdProcessor;

public class ECP_P2C_UNSUPPORT extends SendCmdProcessor {
    public static final String TAG = ECP_P2C_UNSUPPORT.class.getSimpleName();
    public static final int CMD = -2147483632;
    
    private int mErrorCnt = 0;

    public ECP_P2C_UNSUPPORT(Context context) {
        super(context);
    }

    @Override
    public ResponseExecute getResponseProcessType() {
        // Returning None marks this command as one whose reply is not processed.
        return ResponseExecute.None;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // The base class handles the error first, then the count goes up by one.
        mErrorCnt ++;
    }

    @Override
    public int getCMD() {
        return CMD;
    }

    public void resetErrorCnt() {
        mErrorCnt = 0;
    }

}
