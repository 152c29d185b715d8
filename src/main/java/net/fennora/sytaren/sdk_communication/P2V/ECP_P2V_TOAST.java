/*
 * Sends a text payload under command 0x01040016: setContent stores a string, and preRequest puts
 * its bytes (platform default charset) into the request data of mCmdBaseReq and returns 0.
 */
package net.fennora.sytaren.sdk_communication.P2V;

import android.content.Context;

import net.fennora.sytaren.sdk_communication.SendCmdProcessor;
import net.fennora.sytaren.utils.L;

public class ECP_P2V_TOAST extends SendCmdProcessor {

    public static final String TAG = ECP_P2V_TOAST.class.getSimpleName();

    public static final int CMD = 0x01040016;

    public ECP_P2V_TOAST(Context context) {
        super(context);
    }

    @Override
    protected int preRequest() {
        String req = content;
        // Null content is sent as an empty payload instead of failing on getBytes.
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
