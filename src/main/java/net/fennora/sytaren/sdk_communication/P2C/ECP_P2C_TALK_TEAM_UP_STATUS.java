/*
 * Tells the car whether the phone has entered or left a talk team. The caller sets a status,
 * normally STATE_ENTER_TEAM (1) or STATE_EXIT_TEAM (0). preRequest then sends it as the single
 * "status" field of a JSON payload.
 */
package net.fennora.sytaren.sdk_communication.P2C;

import android.content.Context;

import net.fennora.sytaren.sdk_communication.SendCmdProcessor;
import net.fennora.sytaren.utils.L;

import org.json.JSONException;
import org.json.JSONObject;

public class ECP_P2C_TALK_TEAM_UP_STATUS extends SendCmdProcessor {
    public static final String TAG = ECP_P2C_TALK_TEAM_UP_STATUS.class.getSimpleName();
    public static final int CMD = 132240;

    public static final int STATE_EXIT_TEAM = 0;
    public static final int STATE_ENTER_TEAM = 1;
    private int status;

    public ECP_P2C_TALK_TEAM_UP_STATUS (Context context) {
        super(context);

    }

    @Override
    protected int preRequest() {
        JSONObject json = new JSONObject();
        try {
            // The value is sent as given, without checking it against the two constants. An unset
            // status is sent as 0, which equals STATE_EXIT_TEAM.
            json.put("status",status);
        } catch (JSONException e) {
            L.e(TAG,e);
        }
        L.d(TAG, "ECP_P2C_TALK_TEAM_UP_STATUS: "+json);
        mCmdBaseReq.setByteData(json.toString().getBytes());
        return 0;
    }

    /**
     * 组队状态：STATE_ENTER_TEAM 或 STATE_EXIT_TEAM
     */
    public void setStatus(int status) {
        this.status = status;
    }


    @Override
    public String toString() {
        return super.toString() + ",status:" + status;
    }


    @Override
    public int getCMD() {
        return CMD;
    }

}
