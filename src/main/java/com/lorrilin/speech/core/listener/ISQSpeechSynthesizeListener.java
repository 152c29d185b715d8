/*
 * Callbacks for speech playback starting, finishing, or failing with an SQSpeechError.
 */
package com.lorrilin.speech.core.listener;

import com.lorrilin.speech.core.client.SQSpeechError;

public interface ISQSpeechSynthesizeListener {
    void onSpeakStart();

    void onSpeakFinish();

    void onSpeakError(SQSpeechError error);
}
