/*
 * Answers a car UUID registration with a JSON result under command 0x0201A0. The setters fill the
 * fields, then preRequest writes them into JSON and stores the text as bytes on mCmdBaseReq. isOk,
 * errCode and id are written first. errMsg, license and client_set are added only when their
 * strings are non-empty, so null and "" both leave the key out.
 */
package net.fennora.sytaren.sdk_communication.P2C;

import android.content.Context;
import android.text.TextUtils;

import net.fennora.sytaren.sdk_communication.SendCmdProcessor;

import org.json.JSONException;
import org.json.JSONObject;

public class ECP_P2C_REGISTER_CAR_UUID_RESULT extends SendCmdProcessor {
    public static final int CMD = 0x0201A0;
    public static final String TAG = "ECP_P2C_REGISTER_CAR_UUID_RESULT";
    private boolean isOK;
    private String hardwareId;
    private int errCode;
    private String errMessage;
    private String license;
    /**
     * Filled by setInfo and sent under the key client_set.
     */
    private String client_set;

    public ECP_P2C_REGISTER_CAR_UUID_RESULT(Context context) {
        super(context);
    }

    @Override
    public int getCMD() {
        return CMD;
    }

    @Override
    protected int preRequest() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("isOk", isOK);
            jsonObject.put("errCode", errCode);
            // A null hardwareId leaves out the id key, since JSONObject.put with a null value
            // removes the key.
            jsonObject.put("id", hardwareId);
            if(!TextUtils.isEmpty(errMessage))
                jsonObject.put("errMsg", errMessage);
            if(!TextUtils.isEmpty(license))
                jsonObject.put("license", license);
            if(!TextUtils.isEmpty(client_set))
                jsonObject.put("client_set", client_set);
        } catch (JSONException e) {
            // A JSONException is only printed; the JSON built up to that key is still sent.
            e.printStackTrace();
        }
        mCmdBaseReq.setByteData(jsonObject.toString().getBytes());
        return 0;
    }

    public void setOK(boolean OK) {
        isOK = OK;
    }

    public void setHardwareId(String hardwareId) {
        this.hardwareId = hardwareId;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public void setErrMessage(String errMessage) {
        this.errMessage = errMessage;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public void setInfo(String client_set) {
        this.client_set = client_set;
    }
}
