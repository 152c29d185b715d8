/*
 * Contract for a wakeup detector that can start, stop and be released.
 */
package com.lorrilin.speech.core.recognizer;

public interface ISpeechWakeupRecognizer {

    void start();

    void release();

    void stop(boolean requestStop);
}
