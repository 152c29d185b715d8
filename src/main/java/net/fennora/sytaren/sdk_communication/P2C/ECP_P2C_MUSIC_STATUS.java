/*
 * Sends only the playback state under command 0x20200, as the JSON {"status": n}. Here n is the
 * value last passed to setPlayStats, or 0 if it was never called.
 */
package net.fennora.sytaren.sdk_communication.P2C;

import android.content.Context;

import androidx.annotation.IntDef;

import net.fennora.sytaren.sdk_communication.SendCmdProcessor;

import org.json.JSONObject;

/**
 * music status 传递
 */
public class ECP_P2C_MUSIC_STATUS extends SendCmdProcessor {
    public static final String TAG = ECP_P2C_MUSIC_STATUS.class.getSimpleName();
    public static final int CMD = 0x20200;
    public static final int ECP_MUSIC_STATUS_PLAYING = 1;
    public static final int ECP_MUSIC_STATUS_PAUSED = 2;
    public static final int ECP_MUSIC_STATUS_STOPPED = 3;
    public static final int ECP_MUSIC_STATUS_PENDING = 4;

    /**
     * @ECP Music.Status
     */
    private int mPlayStatus;

    public ECP_P2C_MUSIC_STATUS(Context context) {
        super(context);
    }

    /**
     * JSON errors are not caught here; they propagate through throws Exception.
     */
    @Override
    protected int preRequest() throws Exception {
        JSONObject data = new JSONObject();
        data.put("status", mPlayStatus);
        mCmdBaseReq.setByteData(data.toString().getBytes());
        return 0;
    }

    @Override
    public int getCMD() {
        return CMD;
    }

    public void setPlayStats(@STATUS int playStats) {
        mPlayStatus = playStats;
    }

    /**
     * This IntDef covers statuses 1 to 4 only; unlike ECP_P2C_MUSIC_INFO, it has no speech-playing
     * status 5.
     */
    @IntDef({ECP_MUSIC_STATUS_PLAYING, ECP_MUSIC_STATUS_PAUSED, ECP_MUSIC_STATUS_STOPPED, ECP_MUSIC_STATUS_PENDING})
    public @interface STATUS {
    }
}
