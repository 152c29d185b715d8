/*
 * Reports the result of a serial number check under command 0x201C0, sending isOk, errCode,
 * errMsg, id and client_set as JSON. The fields keep their defaults (false, 0, null) until they
 * are set, and preRequest reads them when the request is built.
 */
package net.fennora.sytaren.sdk_communication.P2C;

import android.content.Context;

import net.fennora.sytaren.sdk_communication.SendCmdProcessor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SN校验结果
 *
 */
public class ECP_P2C_CHECK_SN_RESULT extends SendCmdProcessor {
    public static final String TAG = ECP_P2C_CHECK_SN_RESULT.class.getSimpleName();
    public static final int CMD = 0x201C0;

    private boolean isOK;//校验结果 TRUE:成功 FALSE:失败
    private int errCode;// 错误码
    private String errMessage; // 错误信息
    private String sn;
    private String client_set;


    public ECP_P2C_CHECK_SN_RESULT(Context context) {
        super(context);
    }

    @Override
    protected int preRequest() {
        // The serial number goes out under the key id, and the value from setInfo goes out under
        // client_set. Null strings are left out of the JSON, and a JSONException still leaves the
        // partial JSON stored.
        JSONObject data = new JSONObject();
        try {
            data.put("isOk",isOK);
            data.put("errCode",errCode);
            data.put("errMsg",errMessage);
            data.put("id",sn);
            data.put("client_set",client_set);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mCmdBaseReq.setByteData(data.toString().getBytes());
        return 0;
    }

    @Override
    public int getCMD() {
        return CMD;
    }

    public void setOK(boolean OK) {
        isOK = OK;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public void setErrMessage(String errMessage) {
        this.errMessage = errMessage;
    }

    public void setSN(String SN) {
        this.sn = SN;
    }

    public void setInfo(String info) {
        this.client_set = info;
    }
}
