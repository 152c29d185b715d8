/*
 * Sends a car command under command code 0x20230 as a JSON payload with the keys FunId, RegCmd and
 * VrText. Callers set the three strings first, and preRequest then writes them into the request's
 * byte data.
 */
package net.fennora.sytaren.sdk_communication.P2C;

import android.content.Context;

import net.fennora.sytaren.sdk_communication.SendCmdProcessor;
import net.fennora.sytaren.utils.L;

import org.json.JSONException;
import org.json.JSONObject;

public class ECP_P2C_CAR_CMD extends SendCmdProcessor {
    public static final String TAG = ECP_P2C_CAR_CMD.class.getSimpleName();
    public static final int CMD = 0x20230;

    private String FunId;
    private String RegCmd;
    private String VrText;

    public ECP_P2C_CAR_CMD(Context context) {
        super(context);
    }

    @Override
    protected int preRequest() {
        // Null fields are left out of the JSON, because org.json removes a key when it is put with
        // a null value. If a JSONException occurs, the partly filled object is still serialized
        // below, and 0 is returned either way.
        JSONObject data = new JSONObject();
        try {
            data.put("FunId",getFunId());
            data.put("RegCmd",getRegCmd());
            data.put("VrText",getVrText());
            L.d(TAG,data.toString());
        } catch (JSONException e) {
            L.e(TAG, e);
        }
        mCmdBaseReq.setByteData(data.toString().getBytes());
        return 0;
    }

    @Override
    public int getCMD() {
        return CMD;
    }

    public String getFunId() {
        return FunId;
    }

    public void setFunId(String funId) {
        FunId = funId;
    }

    public String getRegCmd() {
        return RegCmd;
    }

    public void setRegCmd(String regCmd) {
        RegCmd = regCmd;
    }

    public String getVrText() {
        return VrText;
    }

    public void setVrText(String vrText) {
        VrText = vrText;
    }
}
