/*
 * Sends a text payload under command 0x01040010: a caller stores a string with setPageList, and
 * when preRequest runs, that string's bytes (platform default charset) become the request data of
 * mCmdBaseReq, and the method returns 0.
 */
package net.fennora.sytaren.sdk_communication.P2V;

import android.content.Context;

import net.fennora.sytaren.sdk_communication.SendCmdProcessor;
import net.fennora.sytaren.utils.L;

public class ECP_P2V_APP_LIST_RESULT extends SendCmdProcessor {

    public static final String TAG = ECP_P2V_APP_LIST_RESULT.class.getSimpleName();

    public static final int CMD = 0x01040010;

    public ECP_P2V_APP_LIST_RESULT(Context context) {
        super(context);
    }

    @Override
    protected int preRequest() {
        String req = mPageList;
        // A null page list is sent as zero bytes rather than failing on getBytes.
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

    private String mPageList;

    public String getPageList() {
        return mPageList;
    }

    public void setPageList(String pageList) {
        this.mPageList = pageList;
    }
}
