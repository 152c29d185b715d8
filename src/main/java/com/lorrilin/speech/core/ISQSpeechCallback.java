package com.lorrilin.speech.core;

/**
 * Reports the result of ISQSpeechLoader.initialize; status is one of the constants below.
 */
public interface ISQSpeechCallback {

    int STATUS_OK = 0;
    int STATUS_NOT_ENOUGH_PERMISSION = 1;
    int STATUS_NOT_ASR= 2;
    /**
     * @param status {@link #STATUS_OK}, {@link #STATUS_NOT_ENOUGH_PERMISSION}, {@link #STATUS_NOT_ASR}.
     */
    void onCallback(int status, String msg);
}
