/*
 * Sends the phone's result of starting an OTA FTP service to the car. Callers fill in the outcome,
 * data port, control port and error details through the setters. preRequest then packs them into a
 * JSON payload under the keys isOk, dataPort, ctrlPort, errCode and errMsg.
 */
package net.fennora.sytaren.sdk_communication.P2C;

import android.content.Context;

import net.fennora.sytaren.sdk_communication.SendCmdProcessor;
import net.fennora.sytaren.utils.L;

import org.json.JSONException;
import org.json.JSONObject;

public class ECP_P2C_START_OTA_FTP_SERVICE_RESULT extends SendCmdProcessor {
    public static final int CMD = 131712;

    private boolean mResult;
    private int mDataPort;
    private int mCtrlPort;
    private int mErrCode;
    private String mErrMsg;


    public ECP_P2C_START_OTA_FTP_SERVICE_RESULT(Context context) {
        super(context);
    }

    /**
     * Values not set beforehand go out as false or 0. A null error message is dropped from the
     * JSON entirely, because org.json removes a key whose value is put as null.
     */
    @Override
    protected int preRequest() throws Exception {
        JSONObject json = new JSONObject();
        try {
            json.put("isOk", mResult);
            json.put("dataPort", mDataPort);
            json.put("ctrlPort", mCtrlPort);
            json.put("errCode", mErrCode);
            json.put("errMsg", mErrMsg);
        } catch (JSONException e) {
            L.e(TAG,e);
        }
        // The JSON text becomes the byte payload of the request.
        mCmdBaseReq.setByteData(json.toString().getBytes());
        return 0;
    }

    @Override
    public int getCMD() {
        return CMD;
    }

    public void setmResult(boolean mResult) {
        this.mResult = mResult;
    }

    public void setmDataPort(int mDataPort) {
        this.mDataPort = mDataPort;
    }

    public void setmCtrlPort(int mCtrlPort) {
        this.mCtrlPort = mCtrlPort;
    }

    public void setmErrCode(int mErrCode) {
        this.mErrCode = mErrCode;
    }

    public void setmErrMsg(String mErrMsg) {
        this.mErrMsg = mErrMsg;
    }


    public int getmDataPort() {
        return mDataPort;
    }

    public int getmCtrlPort() {
        return mCtrlPort;
    }

    public int getmErrCode() {
        return mErrCode;
    }

    public String getmErrMsg() {
        return mErrMsg;
    }

    public boolean ismResult() {
        return mResult;
    }
}
