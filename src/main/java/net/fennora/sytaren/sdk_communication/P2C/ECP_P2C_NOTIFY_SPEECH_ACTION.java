/*
 * Tells the peer to show or hide speech tips by sending {"action": n} for command 132048.
 * setAction supplies 0 to hide or 1 to show. preRequest builds the body and logs it under a
 * literal tag string.
 */
package net.fennora.sytaren.sdk_communication.P2C;

import android.content.Context;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import net.fennora.sytaren.sdk_communication.SendCmdProcessor;
import net.fennora.sytaren.utils.L;

import org.json.JSONException;
import org.json.JSONObject;

public class ECP_P2C_NOTIFY_SPEECH_ACTION extends SendCmdProcessor {

    /** 隐藏语音tips **/
    public static final int ECP_SPEECH_ACTION_VR_TIPS_HIDE = 0;
    /** 显示语音tips **/
    public static final int ECP_SPEECH_ACTION_VR_TIPS_SHOW = 1;
    /**
     * With SOURCE retention the annotation is gone after compilation. As declared, it lists no
     * allowed values, so it does not restrict setAction's argument.
     */
    @Retention(RetentionPolicy.SOURCE)
    public  @interface TipsAction {}

    public ECP_P2C_NOTIFY_SPEECH_ACTION(Context context) {
        super(context);
    }
    /**
     * Starts at 0, the hide value, so an instance that was never set asks for the tips to be
     * hidden.
     */
    private int action;

    @Override
    protected int preRequest() {
        JSONObject object = new JSONObject();
        try {
            object.put("action", action);
        } catch (JSONException e) {
            L.e("ECP_P2C_NOTIFY_SPEECH_ACTION", e);
        }
        mCmdBaseReq.setByteData(object.toString().getBytes());
        L.d("ECP_P2C_NOTIFY_SPEECH_ACTION",object.toString());
        return 0;
    }

    @Override
    public int getCMD() {
        return CMD;
    }
    /**
     *   0：隐藏语音tips，1：显示语音tips
     * **/
    public void setAction(int action) {
        this.action = action;
    }

    public static final int CMD = 132048;
}
