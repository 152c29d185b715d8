/*
 * Receives wakeup results: a successful wakeup or a failure carried as SQSpeechError.
 */
package com.lorrilin.speech.core;

import com.lorrilin.speech.core.client.SQSpeechError;

public interface ISQEventWakeupCallback {
    /**
     * 唤醒成功
     */
    void onWakeup();

    /**
     * 唤醒失败
     */
    void onWakeupError(SQSpeechError error);
}
