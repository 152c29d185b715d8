package net.fennora.sytaren.sdk_communication;

import android.media.AudioFormat;

/**
 * Sample formats of the PCM streams exchanged with the car, by their protocol value.
 */
public enum ECAudioFormatType {
    ECP_AUDIO_FORMAT_S16_LE(1, AudioFormat.ENCODING_PCM_16BIT),
    ECP_AUDIO_FORMAT_U8(2, AudioFormat.ENCODING_PCM_8BIT),
    ECP_AUDIO_FORMAT_FLOAT_LE(3, AudioFormat.ENCODING_PCM_FLOAT);

    public final int val;
    private final int audioFormat;

    ECAudioFormatType(int val, int audioFormat) {
        this.val = val;
        this.audioFormat = audioFormat;
    }

    /**
     * The protocol format of an android.media.AudioFormat encoding; other encodings throw
     * IllegalArgumentException.
     */
    public static ECAudioFormatType getFromAudioFormat(int audioFormat) {
        for (ECAudioFormatType type : values()) {
            if (type.audioFormat == audioFormat) {
                return type;
            }
        }
        throw new IllegalArgumentException("unsupported audio format " + audioFormat);
    }
}
