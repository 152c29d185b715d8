/*
 * Carries one chunk of audio bytes as the raw request payload of its command and returns
 * ResponseExecute.None as its response type. It offers the same three copy-in paths as the TTS
 * data command, but its ByteBuffer overload leaves the source buffer's position where it was.
 * preRequest sends the copy, and append2File can also write it to the shared local raw file.
 */
package net.fennora.sytaren.sdk_communication.P2C;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;

import net.fennora.sytaren.sdk_communication.SendCmdProcessor;
import net.fennora.sytaren.utils.FileStorageManager;
import net.fennora.sytaren.utils.L;

public class ECP_P2C_AUDIO_VR_DATA extends SendCmdProcessor {
    public static final int CMD = 0x60000010;

    public static final String TAG = ECP_P2C_AUDIO_VR_DATA.class.getSimpleName();
    private byte[] mAudio;

    public ECP_P2C_AUDIO_VR_DATA(Context context) {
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

    public void setAudioData(ByteBuffer buffer, int len) {
        mAudio = new byte[len];
        // The position is restored after reading, so the caller can read the same bytes again;
        // e.g. position 10 with len 4 copies bytes 10..13 and leaves the position at 10. Calling
        // position through Buffer binds to Buffer.position(int), which also exists on older Java
        // runtimes.
        int pos = buffer.position();
        buffer.get(mAudio, 0, len);
        ((Buffer) buffer).position(pos);
    }

    /**
     * Copies the first len bytes, padding with zeros if len is larger than the array; null clears
     * the payload.
     */
    public void setAudioData(byte[] audio, int len) {
        if (audio!=null) {
            mAudio = Arrays.copyOf(audio, len);
        }else{
            mAudio = null;
        }
    }

    /**
     * A bad range, such as a negative start, a start past the end or a negative len, is caught,
     * logged and clears the payload. Running past the end pads with zeros, and a null array keeps
     * the previous payload.
     */
    public void setAudioData(byte[] audio, int start, int len) {
        try {
            if (audio!=null) {
                mAudio = Arrays.copyOfRange(audio, start, start + len);
            }
        } catch (Exception e) {
            mAudio = null;
            L.e(TAG, e);
        }
    }

    /**
     * Does nothing while no data is set; otherwise appends to the same tts.raw file used by the
     * other audio data commands, and I/O failures are only logged.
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
