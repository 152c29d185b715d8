/*
 * Builds the JSON body for command 131552, a boolean "status" that says whether navigation is
 * active. preRequest reads the flag when it builds the body, so setNaviStatus has to be called
 * first; otherwise the field keeps its default of false.
 */
package net.fennora.sytaren.sdk_communication.P2C;

import android.content.Context;

import net.fennora.sytaren.sdk_communication.SendCmdProcessor;
import net.fennora.sytaren.utils.L;

import org.json.JSONException;
import org.json.JSONObject;

public class ECP_P2C_NAVI_STATUS extends SendCmdProcessor{
    public static final String TAG = ECP_P2C_NAVI_STATUS.class.getSimpleName();
    public static final int CMD = 131552;

    private boolean isNaving;


    public ECP_P2C_NAVI_STATUS(Context context) {
        super(context);
    }

    @Override
    protected int preRequest() {
        JSONObject object = new JSONObject();
        try {
            object.put("status", isNaving);
        } catch (JSONException e) {
            L.e(TAG, e);
        }
        // The bytes come from String.getBytes(), so they use the platform default charset.
        mCmdBaseReq.setByteData(object.toString().getBytes());
        L.d(TAG, object.toString());
        return 0;
    }

    @Override
    public int getCMD() {
        return CMD;
    }

    public void setNaviStatus(boolean isNaving) {
        this.isNaving = isNaving;
    }

}
