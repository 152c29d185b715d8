/*
 * Sends the phone's voice-recognition status, and which part raised it (IM or VR), to the car as
 * JSON. setStatus also copies the flag into a static field. getCurrentVRStatus can then read the
 * most recent status without holding an instance.
 */
package net.fennora.sytaren.sdk_communication.P2C;

import android.content.Context;

import net.fennora.sytaren.sdk_communication.SendCmdProcessor;
import net.fennora.sytaren.utils.L;

import org.json.JSONException;
import org.json.JSONObject;

public class ECP_P2C_VR_STATUS extends SendCmdProcessor {
    public static final String TAG = ECP_P2C_VR_STATUS.class.getSimpleName();
    public static final int CMD = 131568;

    public ECP_P2C_VR_STATUS(Context context) {
        super(context);

    }

    private String source;
    private boolean mVRStatus;
    /**
     * This field is shared by all instances. It holds whatever value the last setStatus call on
     * any instance passed.
     */
    private static boolean sVRStatus;
    public enum VR_STATUS_SOURCE{
        IM,
        VR
    }

    /**
     * Passing null leaves the previous source string unchanged.
     */
    public void setSource(VR_STATUS_SOURCE source) {
        if (source == VR_STATUS_SOURCE.VR) {
            this.source = "VR";
        } else if (source == VR_STATUS_SOURCE.IM) {
            this.source = "IM";
        }
    }

    @Override
    protected int preRequest() {
        JSONObject json = new JSONObject();
        try {
            json.put("status", mVRStatus);
            // If setSource was never called, source is null and the "source" key is left out of
            // the payload.
            json.put("source", source);
        } catch (JSONException e) {
            L.e(TAG,e);
        }
        mCmdBaseReq.setByteData(json.toString().getBytes());
        return 0;
    }

    @Override
    public String toString() {
        return super.toString() + "," + source + ",status:" + mVRStatus;
    }


    @Override
    public int getCMD() {
        return CMD;
    }

    public void setStatus(boolean vrStatus) {
        mVRStatus = vrStatus;
        sVRStatus = vrStatus;
    }

    public static boolean getCurrentVRStatus(){
        return sVRStatus;
    }

}
