/*
 * Sends the phone's auto-start setting to the peer as a one-key JSON status. setSettingStatus
 * returns the command itself so the status can be set and the command passed on in one expression.
 * The flag is false until set.
 */
package net.fennora.sytaren.sdk_communication.P2C;

import android.content.Context;

import net.fennora.sytaren.sdk_communication.SendCmdProcessor;
import net.fennora.sytaren.utils.L;

import org.json.JSONException;
import org.json.JSONObject;

public class ECP_P2C_AUTO_START_SETTING extends SendCmdProcessor {
    public static final int CMD = 0x00020240; //ECP_P2C_AUTO_START_SETTING 手机获取此状态后同步给车机
    public static final String TAG = ECP_P2C_AUTO_START_SETTING.class.getSimpleName();

    private boolean mStatus;

    public ECP_P2C_AUTO_START_SETTING(Context context) {
        super(context);
    }

    @Override
    protected int preRequest() {
        JSONObject object = new JSONObject();
        try {
            object.put("status", mStatus);
        } catch (JSONException e) {
            L.e(TAG, e);
        }
        // If the put failed with a JSONException, an empty JSON object is sent instead of a
        // status.
        mCmdBaseReq.setByteData(object.toString().getBytes());
        return 0;
    }

    /**
     * Takes effect only if called before preRequest, which reads mStatus at send time.
     */
    public ECP_P2C_AUTO_START_SETTING setSettingStatus(boolean s) {
        mStatus = s;
        return this;
    }

    @Override
    public int getCMD() {
        return CMD;
    }
}
