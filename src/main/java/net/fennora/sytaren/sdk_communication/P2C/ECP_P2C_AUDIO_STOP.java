/*
 * Tells the peer to stop the audio stream of one type by sending that type as a one-key JSON
 * object. The type has to be set with setAudioType before the request is prepared, and
 * getAudioType lets the sender read it back.
 */
package net.fennora.sytaren.sdk_communication.P2C;

import android.content.Context;

import net.fennora.sytaren.sdk_communication.ECP_AUDIO_TYPE;
import net.fennora.sytaren.sdk_communication.SendCmdProcessor;
import net.fennora.sytaren.utils.L;

import org.json.JSONException;
import org.json.JSONObject;

public class ECP_P2C_AUDIO_STOP extends SendCmdProcessor {
    public static final int CMD = 0x000200D0;

    public static final String TAG = ECP_P2C_AUDIO_STOP.class.getSimpleName();

    private ECP_AUDIO_TYPE mAudioType;

    public ECP_P2C_AUDIO_STOP(Context context) {
        super(context);
    }

    @Override
    protected int preRequest() {
        JSONObject object = new JSONObject();
        try {
            // With a null type, val() throws a NullPointerException that this JSONException catch
            // does not handle, so preRequest fails.
            object.put("type", mAudioType.val());
        } catch (JSONException e) {
            L.e(TAG, e);
        }
        // If the put failed with a JSONException, an empty JSON object is sent.
        mCmdBaseReq.setByteData(object.toString().getBytes());
        return 0;
    }

    public void setAudioType(ECP_AUDIO_TYPE audioType) {
        mAudioType = audioType;
    }

    @Override
    public int getCMD() {
        return CMD;
    }

    @Override
    public String toString() {
        return super.toString() + " send " + mAudioType;
    }

    public ECP_AUDIO_TYPE getAudioType() {
        return mAudioType;
    }
}
