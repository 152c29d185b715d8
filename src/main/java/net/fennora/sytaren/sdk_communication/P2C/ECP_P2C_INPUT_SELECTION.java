/*
 * Sends a text selection range under command 0x70000030 as JSON with the keys start and stop. The
 * setters clamp negative values to 0, so the payload never carries a negative position.
 */
package net.fennora.sytaren.sdk_communication.P2C;

import android.content.Context;

import net.fennora.sytaren.sdk_communication.ECP_AUDIO_TYPE;
import net.fennora.sytaren.sdk_communication.SendCmdProcessor;
import net.fennora.sytaren.utils.L;

import org.json.JSONException;
import org.json.JSONObject;

public class ECP_P2C_INPUT_SELECTION extends SendCmdProcessor {
    public static final String TAG = ECP_P2C_INPUT_SELECTION.class.getSimpleName();
    public static final int CMD = 0x70000030;

    private int mStart;
    private int mStop;

    private ECP_AUDIO_TYPE mAudioType;

    public ECP_P2C_INPUT_SELECTION(Context context) {
        super(context);
    }

    @Override
    protected int preRequest() {
        JSONObject data = new JSONObject();
        try {
            data.put("start", mStart);
            data.put("stop", mStop);
        } catch (JSONException e) {
            L.e(TAG, e);
        }
        L.d(TAG, "send:" + data);
        mCmdBaseReq.setByteData(data.toString().getBytes());
        return 0;
    }

    @Override
    public int getCMD() {
        return CMD;
    }

    public int getStart() {
        return mStart;
    }

    public void setStart(int start) {
        // Negative input becomes 0; for example, setStart(-3) leaves mStart at 0. Zero and
        // positive values are stored as given.
        if (start >= 0) {
            mStart = start;
        } else {
            mStart = 0;
        }
    }

    public int getStop() {
        return mStop;
    }

    public void setmStop(int stop) {
        // This uses the same clamping as setStart: any stop below 0 is stored as 0. Nothing here
        // compares stop with start, so stop may be less than start.
        if (stop >= 0) {
            mStop = stop;
        } else {
            mStop = 0;
        }
    }

    /**
     * @return audio type
     */
    public ECP_AUDIO_TYPE getAudioType() {
        return mAudioType;
    }

    /**
     * @param audioType ECP_AUDIO_TYPE
     */
    public void setAudioType(ECP_AUDIO_TYPE audioType) {
        mAudioType = audioType;
    }
}
