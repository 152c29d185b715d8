/*
 * Receives speech-synthesis events: playback start, finish, and failures carried as SQSpeechError.
 */
package com.lorrilin.speech.core;

import com.lorrilin.speech.core.client.SQSpeechError;

public interface ISQEventSynthesizerCallback {
    /**
     * 合成开始
     */
    void onSpeakStart();

    /**
     * 合成结束
     */
    void onSpeakFinish();

    /**
     * 合成错误
     */
    void onSpeakError(SQSpeechError error);
}
