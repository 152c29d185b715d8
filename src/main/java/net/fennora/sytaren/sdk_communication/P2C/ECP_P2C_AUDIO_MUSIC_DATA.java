/*
 * Carries one chunk of raw audio bytes as the request payload of its command, and reads the peer's
 * reply for an accept flag. Callers copy audio in through one of the setAudioData overloads before
 * sending; preRequest hands that copy to the request, and append2File can also write the same
 * bytes to a local raw file.
 */
package net.fennora.sytaren.sdk_communication.P2C;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import net.fennora.sytaren.sdk_communication.SendCmdProcessor;
import net.fennora.sytaren.utils.FileStorageManager;
import net.fennora.sytaren.utils.L;

import org.json.JSONException;
import org.json.JSONObject;

public class ECP_P2C_AUDIO_MUSIC_DATA extends SendCmdProcessor {
    public static final int CMD = 0x60000030;

    public static final String TAG = ECP_P2C_AUDIO_MUSIC_DATA.class.getSimpleName();
    private byte[] mAudio;

    public ECP_P2C_AUDIO_MUSIC_DATA(Context context) {
        super(context);
    }

    @Override
    public ResponseExecute getResponseProcessType() {
        return ResponseExecute.None;
    }

    @Override
    protected int preRequest() {
        mCmdBaseReq.setByteData(mAudio);
        return 0;
    }

    @Override
    public int onResponse() {
        // An empty or missing reply counts as success and returns 0. A parsed reply returns -1
        // unless "accept" equals "true" ignoring case, so a reply without that key also returns
        // -1. A reply that fails to parse is printed and returns 0.
        if (mCmdResp.getByteData() != null
                && mCmdResp.getByteDataLength() > 0) {
            String response = new String(mCmdResp.getByteData(), 0, mCmdResp.getByteDataLength(), StandardCharsets.UTF_8);
            try {
                JSONObject jsonObject = new JSONObject(response);
                String accept = jsonObject.optString("accept");
                if (!"true".equalsIgnoreCase(accept)) {
                    return -1;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return 0;
    }

    /**
     * Reads len bytes from the buffer's current position and advances it by len; throws
     * BufferUnderflowException if fewer than len remain.
     */
    public void setAudioData(ByteBuffer buffer, int len) {
        mAudio = new byte[len];
        buffer.get(mAudio, 0, len);
    }

    public void setAudioData(byte[] audio, int pos, int len) {
        // Copies len bytes starting at pos, so later changes to the caller's array do not reach
        // the payload; a null array clears the payload.
        if (audio!=null) {
            mAudio = new byte[len];
            System.arraycopy(audio, pos, mAudio, 0, len);
        }else{
            mAudio = null;
        }
    }

    /**
     * Does nothing while no data is set; otherwise appends to tts.raw in the getTtsDir directory,
     * so repeated calls grow the file, and an I/O failure is only logged.
     */
    public void append2File() {
        if (mAudio == null) {
            return;
        }
        final File fileDirPath = FileStorageManager.getTtsDir();
        File file = new File(fileDirPath, "tts.raw");
        try (FileOutputStream os = new FileOutputStream(file, true)) {
            os.write(mAudio);
            os.flush();
        } catch (IOException e) {
            L.e(TAG, e);
        }
    }

    public byte[] getAudioData() {
        return mAudio;
    }

    @Override
    public int getCMD() {
        return CMD;
    }
}
