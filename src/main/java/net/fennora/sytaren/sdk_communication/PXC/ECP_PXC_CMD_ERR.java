/*
 * Reports an error under command 0x80000020: setError puts a JSON object holding errCode and, when
 * a throwable is given, its message into the response data mCmdResp. getResponseProcessType
 * returns ResponseExecute.None. Each onError call adds one to mErrorCnt after the base handling,
 * and resetErrorCnt sets it back to zero.
 */
package net.fennora.sytaren.sdk_communication.PXC;

import android.content.Context;

import net.fennora.sytaren.sdk_communication.SendCmdProcessor;
import net.fennora.sytaren.utils.L;

import org.json.JSONException;
import org.json.JSONObject;

public class ECP_PXC_CMD_ERR extends SendCmdProcessor {

    public static final String TAG = ECP_PXC_CMD_ERR.class.getSimpleName();

    public static final int CMD = 0x80000020;

    private int mErrorCnt = 0;

    public ECP_PXC_CMD_ERR(Context context) {
        super(context);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        mErrorCnt ++;
    }

    @Override
    public ResponseExecute getResponseProcessType() {
        return ResponseExecute.None;
    }

    public void setError(int code, Throwable throwable) {
        JSONObject param = new JSONObject();
        try {
            param.put("errCode", code);
            if (throwable != null) {
                // getMessage can return null, and JSONObject.put with a null value removes the
                // key, so errMsg is then absent and only errCode is sent.
                param.put("errMsg", throwable.getMessage());
            }
            L.e(TAG, "error:" + param.toString());
            // The payload is the JSON text in the default charset, for example
            // {"errCode":5,"errMsg":"timeout"}.
            mCmdResp.setByteData(param.toString().getBytes());
        } catch (JSONException e) {
            L.e(TAG, e);
        }
    }

    @Override
    public int getCMD() {
        return CMD;
    }

    public void resetErrorCnt() {
        mErrorCnt = 0;
    }
}
