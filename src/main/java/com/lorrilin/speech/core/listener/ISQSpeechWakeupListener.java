/*
 * Callbacks for a wakeup event, or a wakeup failure with its error.
 */
package com.lorrilin.speech.core.listener;

import com.lorrilin.speech.core.client.SQSpeechError;

public interface ISQSpeechWakeupListener {

    void onWakeup();

    void onWakeupError(SQSpeechError error);
}
