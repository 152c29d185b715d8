/*
 * Tells the car the phone's talkie state: whether it is muted and whether login succeeded. Callers
 * set both flags. preRequest then writes them as booleans in a JSON payload, and toString adds
 * them for logging.
 */
package net.fennora.sytaren.sdk_communication.P2C;

import android.content.Context;

import net.fennora.sytaren.sdk_communication.SendCmdProcessor;
import net.fennora.sytaren.utils.L;

import org.json.JSONException;
import org.json.JSONObject;

public class ECP_P2C_TALKIE_STATUS extends SendCmdProcessor {
    public static final String TAG = ECP_P2C_TALKIE_STATUS.class.getSimpleName();
    public static final int CMD = 131856;

    public ECP_P2C_TALKIE_STATUS(Context context) {
        super(context);

    }

    private boolean ismute;
    private boolean isLogin;

    @Override
    protected int preRequest() {
        JSONObject json = new JSONObject();
        try {
            // The wire keys are all lower case, so the login flag is sent as "islogin". A flag
            // never set is sent as false.
            json.put("ismute",ismute);
            json.put("islogin",isLogin);
        } catch (JSONException e) {
            L.e(TAG,e);
        }
        // The JSON text becomes the byte payload of the request.
        mCmdBaseReq.setByteData(json.toString().getBytes());
        return 0;
    }

    /**
     * 是否开启静音
     */
    public void setIsMute(boolean mute) {
        this.ismute = mute;
    }

    /**
     * 是否登陆成功
     */
    public void setLogin(boolean login) {
        isLogin = login;
    }

    @Override
    public String toString() {
        return super.toString() + ",ismute:" + ismute+",isLogin:"+isLogin;
    }


    @Override
    public int getCMD() {
        return CMD;
    }

    public boolean isMute() {
        return ismute;
    }

    public boolean isLogin(){
        return isLogin;
    }
}
