/*
 * Forwards a caller-supplied JSON string as the body of command 132032. It reparses the string
 * with JSONObject, so only text that parses as an object is written into the request bytes.
 */
package net.fennora.sytaren.sdk_communication.P2C;

import android.content.Context;

import net.fennora.sytaren.sdk_communication.SendCmdProcessor;

import org.json.JSONException;
import org.json.JSONObject;

public class ECP_P2C_PHONE_CONTROL_CAR extends SendCmdProcessor {
    private String json;

    public ECP_P2C_PHONE_CONTROL_CAR(Context context) {
        super(context);
    }

    @Override
    protected int preRequest() {
        try {
            // A null or empty string, or one that fails to parse, never reaches setByteData.
            // preRequest still returns 0 in every case.
            if (json != null && json.length() > 0) {
                JSONObject body = new JSONObject(json);
                mCmdBaseReq.setByteData(body.toString().getBytes());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public String toString() {
        return super.toString() + " " + json;
    }

    @Override
    public int getCMD() {
        return CMD;
    }

    public void setControlCarJson(String json) {
        this.json = json;
    }

    public static final int CMD = 132032;
}
