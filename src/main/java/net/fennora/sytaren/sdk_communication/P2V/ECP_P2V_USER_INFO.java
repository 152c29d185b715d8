/*
 * Sends a text payload under command 0x01040018: setContent stores a string, and preRequest writes
 * its bytes (platform default charset) as the request data of mCmdBaseReq and returns 0.
 */
package net.fennora.sytaren.sdk_communication.P2V;

import android.content.Context;

import net.fennora.sytaren.sdk_communication.SendCmdProcessor;
import net.fennora.sytaren.utils.L;

public class ECP_P2V_USER_INFO extends SendCmdProcessor {

    public static final String TAG = ECP_P2V_USER_INFO.class.getSimpleName();

    public static final int CMD = 0x01040018;

    public ECP_P2V_USER_INFO(Context context) {
        super(context);
    }

    @Override
    protected int preRequest() {
        String req = content;
        // Null content becomes zero bytes of data, so the request is still built.
        if (req == null) {
            req = "";
        }
        mCmdBaseReq.setByteData(req.getBytes());
        L.d(TAG, req);
        return 0;
    }

    @Override
    public int getCMD() {
        return CMD;
    }

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
