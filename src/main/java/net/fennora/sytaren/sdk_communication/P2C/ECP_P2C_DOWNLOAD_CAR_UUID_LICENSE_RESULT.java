/*
 * Reports the result of downloading a car UUID license under command 0x20190. The keys isOk,
 * errCode and id are always written. The keys errMsg, license and client_set are written only when
 * non-empty, so the receiver must treat them as optional.
 */
package net.fennora.sytaren.sdk_communication.P2C;

import android.content.Context;
import android.text.TextUtils;

import net.fennora.sytaren.sdk_communication.SendCmdProcessor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 下载车机授权结果
 *
 */
public class ECP_P2C_DOWNLOAD_CAR_UUID_LICENSE_RESULT extends SendCmdProcessor {
    public static final String TAG = ECP_P2C_DOWNLOAD_CAR_UUID_LICENSE_RESULT.class.getSimpleName();
    public static final int CMD = 0x20190;

    private boolean isOK;
    private int errCode;
    private String hardwareId;
    private String client_set;
    private String license;
    private String errMessage;


    public ECP_P2C_DOWNLOAD_CAR_UUID_LICENSE_RESULT(Context context) {
        super(context);
    }

    @Override
    protected int preRequest() {
        JSONObject data = new JSONObject();
        try {
            data.put("isOk",isOK);
            data.put("errCode",errCode);
            data.put("id",hardwareId);
            // TextUtils.isEmpty is true for both null and "", so setLicense("") produces no
            // license key at all.
            if (!TextUtils.isEmpty(errMessage)) data.put("errMsg",errMessage);
            if (!TextUtils.isEmpty(license)) data.put("license",license);
            if (!TextUtils.isEmpty(client_set)) data.put("client_set",client_set);
            // The byte data is set inside the try block. On a JSONException, the request therefore
            // keeps whatever byte data it already had, and 0 is still returned.
            mCmdBaseReq.setByteData(data.toString().getBytes());
        } catch (JSONException e) {
            e.printStackTrace();
        }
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

    public void setInfo(String info) {
        this.client_set = info;
    }

    public void setLicense(String license) {
        this.license = license;
    }
}
