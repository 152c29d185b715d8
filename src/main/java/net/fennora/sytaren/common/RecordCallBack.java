package net.fennora.sytaren.common;

/**
 * Receives recorded audio: from the car's microphone (recordBufferByCar) or from the phone's
 * (recordBuffer, as bytes or, when isReadShort, as 16-bit samples).
 */
public interface RecordCallBack {

    void recordStart(int sampleRateInHz, int channelCount);

    void recordBufferByCar(byte[] buffer, int bufferLength, int sampleRateInHz, int channelCount);

    boolean isReadShort();

    void recordBuffer(short[] rawData, int bufferLength, int sampleRateInHz, int channelCount);

    void recordBuffer(byte[] rawData, int bufferLength, int sampleRateInHz, int channelCount);

    void recordEnd();

    void OnRecordError(int type);

    /** The loudness of the last buffer, 0 (silence) to 100. */
    void onVolumeChange(int newVolume);
}
