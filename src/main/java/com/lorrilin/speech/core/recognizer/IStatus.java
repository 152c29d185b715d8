package com.lorrilin.speech.core.recognizer;

/**
 * Recognizer states, as StatusRecognizeListener sets them; a status message carries one of them
 * in {@code what}.
 */
public interface IStatus {
    int STATUS_NONE = 2;
    int STATUS_READY = 3;
    int STATUS_SPEAKING = 4;
    int STATUS_RECOGNITION = 5;
    int STATUS_PARTIAL = 6;
    int STATUS_FINISHED = 7;
    int STATUS_LONG_SPEECH_FINISHED = 8;
}
