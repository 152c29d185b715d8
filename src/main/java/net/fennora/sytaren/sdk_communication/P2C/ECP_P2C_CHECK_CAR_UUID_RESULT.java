/*
 * Reports the outcome of a car UUID check under command 0x20180, as JSON with the keys isOk,
 * errCode, errMsg, id and client_set. The setters fill the fields, and preRequest then writes them
 * as bytes in the platform default charset.
 */
package net.fennora.sytaren.sdk_communication.P2C;

import android.content.Context;

import net.fennora.sytaren.sdk_communication.SendCmdProcessor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 校验车机结果
 *
 */
public class ECP_P2C_CHECK_CAR_UUID_RESULT extends SendCmdProcessor {
    public static final String TAG = ECP_P2C_CHECK_CAR_UUID_RESULT.class.getSimpleName();
    public static final int CMD = 0x20180;

    private boolean isOK;
    private int errCode;
    private String errMessage;
    private String hardwareId;
    private String mClientSet;

    public ECP_P2C_CHECK_CAR_UUID_RESULT(Context context) {
        super(context);
    }

    @Override
    protected int preRequest() {
        // Every key is attempted, but a null errMsg, id or client_set is left out, because putting
        // null removes the key. Even after a JSONException, the JSON built so far is stored.
        JSONObject data = new JSONObject();
        try {
            data.put("isOk",isOK);
            data.put("errCode",errCode);
            data.put("errMsg",errMessage);
            data.put("id",hardwareId);
            data.put("client_set",mClientSet);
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

    public void setHardwareId(String hardwareId) {
        this.hardwareId = hardwareId;
    }

    /**
     * This value is sent under the key client_set.
     */
    public void setInfo(String info) {
        this.mClientSet = info;
    }
}
