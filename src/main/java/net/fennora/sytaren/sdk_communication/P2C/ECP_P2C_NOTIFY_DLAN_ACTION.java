/*
 * Serializes a single int "action" into the JSON body for command 132016. setAction stores the
 * value, and preRequest copies it into the request bytes and logs the JSON at debug level.
 */
package net.fennora.sytaren.sdk_communication.P2C;

import android.content.Context;

import net.fennora.sytaren.sdk_communication.SendCmdProcessor;
import net.fennora.sytaren.utils.L;

import org.json.JSONException;
import org.json.JSONObject;

public class ECP_P2C_NOTIFY_DLAN_ACTION extends SendCmdProcessor{
    public static final String TAG = ECP_P2C_NOTIFY_DLAN_ACTION.class.getSimpleName();
    public static final int CMD = 132016;

    /**
     * Stays 0 until setAction is called, so an instance that was never set sends {"action":0}.
     */
    private int action;

    public ECP_P2C_NOTIFY_DLAN_ACTION(Context context) {
        super(context);
    }

    @Override
    protected int preRequest() {
        JSONObject object = new JSONObject();
        try {
            object.put("action", action);
        } catch (JSONException e) {
            L.e(TAG, e);
        }
        mCmdBaseReq.setByteData(object.toString().getBytes());
        L.d(TAG, object.toString());
        return 0;
    }

    @Override
    public int getCMD() {
        return CMD;
    }

    public void setAction(int action) {
        this.action = action;
    }

}
