/*
 * Carries one chunk of audio bytes as the raw request payload of its command and returns
 * ResponseExecute.None as its response type. Data is copied in through setAudioData or
 * addAudioData, sent as is by preRequest, and can also be appended to a local raw file.
 */
package net.fennora.sytaren.sdk_communication.P2C;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;

import net.fennora.sytaren.sdk_communication.SendCmdProcessor;
import net.fennora.sytaren.utils.FileStorageManager;
import net.fennora.sytaren.utils.L;

public class ECP_P2C_AUDIO_TALKIE_DATA extends SendCmdProcessor {
    public static final int CMD = 0x60000020;

    public static final String TAG = ECP_P2C_AUDIO_TALKIE_DATA.class.getSimpleName();
    private byte[] mAudio;

    public ECP_P2C_AUDIO_TALKIE_DATA(Context context) {
        super(context);
    }

    @Override
    public ResponseExecute getResponseProcessType() {
        return ResponseExecute.None;
    }

    /**
     * Reads len bytes from the buffer's position and advances it by len; throws
     * BufferUnderflowException if fewer remain.
     */
    public void setAudioData(ByteBuffer buffer, int len) {
        mAudio = new byte[len];
        buffer.get(mAudio, 0, len);
    }

    /**
     * Replaces rather than adds: the payload becomes the first len bytes of audio, padded with
     * zeros if len is larger than the array; a null array leaves the previous payload in place.
     */
    public void addAudioData(byte[] audio, int len) {
        if (audio!=null) {
            mAudio = Arrays.copyOf(audio, len);
        }
    }

    @Override
    protected int preRequest() {
        mCmdBaseReq.setByteData(mAudio);
        return 0;
    }

    /**
     * Uses the same tts.raw file as the other audio data commands here, so chunks from all of them
     * end up interleaved in the order they were appended; I/O failures are only logged.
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
