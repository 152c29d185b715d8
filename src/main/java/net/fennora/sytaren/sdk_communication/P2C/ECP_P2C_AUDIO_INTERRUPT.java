package net.fennora.sytaren.sdk_communication.P2C;

import android.content.Context;

import net.fennora.sytaren.sdk_communication.ECP_AUDIO_TYPE;
import net.fennora.sytaren.sdk_communication.SendCmdProcessor;
import net.fennora.sytaren.utils.L;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tells the car to drop what it still holds of the given audio type's stream, so that it plays
 * no more of it.
 */
public class ECP_P2C_AUDIO_INTERRUPT extends SendCmdProcessor {
    public static final int CMD = 0x000200B0;

    public static final String TAG = ECP_P2C_AUDIO_INTERRUPT.class.getSimpleName();

    private final ECP_AUDIO_TYPE mAudioType;

    public ECP_P2C_AUDIO_INTERRUPT(Context context, ECP_AUDIO_TYPE audioType) {
        super(context);
        mAudioType = audioType;
    }

    @Override
    protected int preRequest() {
        JSONObject object = new JSONObject();
        try {
            object.put("type", mAudioType.val());
        } catch (JSONException e) {
            L.e(TAG, e);
        }
        mCmdBaseReq.setByteData(object.toString().getBytes());
        return 0;
    }

    @Override
    public int getCMD() {
        return CMD;
    }

    @Override
    public String toString() {
        return super.toString() + " send " + mAudioType;
    }
}
