/*
 * Implements the recognition callbacks by recording a numeric code in the protected status field
 * and logging each event through MyLogger. The field starts at 2, becomes 3 on ready, 4 on begin,
 * 5 on end, 6 on partial results, 7 on final results, finish, finish with error and NLU result, 8
 * on long finish, and returns to 2 on exit. Volume, audio and offline-model events leave status
 * unchanged.
 */
package com.lorrilin.speech.core.recognizer.listener;

import com.lorrilin.speech.core.recognizer.IStatus;
import com.lorrilin.speech.core.recognizer.RecognizeResult;
import com.lorrilin.speech.core.util.MyLogger;

/**
 * 带有识别引擎状态的简单版状态转换
 * <p>
 * 语音识别回调简单类示例
 */
public class StatusRecognizeListener implements IRecognizeListener, IStatus {

    private static final String TAG = "StatusRecognizeListener";

    /**
     * Protected so subclasses can read or change it; starts at 2, the same value onAsrExit
     * restores.
     */
    protected int status = 2;

    @Override
    public void onAsrReady() {
        status = 3;
        MyLogger.debug(TAG, "onAsrReady");
    }

    @Override
    public void onAsrBegin() {
        status = 4;
        MyLogger.debug(TAG, "onAsrBegin");
    }

    @Override
    public void onAsrEnd() {
        status = 5;
        MyLogger.debug(TAG, "onAsrEnd");
    }

    @Override
    public void onAsrPartialResult(String[] results, RecognizeResult recognizeResult) {
        status = 6;
        MyLogger.debug(TAG, "onAsrPartialResult:: " + recognizeResult);
    }

    @Override
    public void onAsrFinalResult(String[] results, RecognizeResult recognizeResult) {
        status = 7;
        MyLogger.debug(TAG, "onAsrFinalResult:: " + recognizeResult);
    }

    @Override
    public void onAsrFinish(RecognizeResult recognizeResult) {
        // Finish and finish-with-error both set 7, so status alone does not tell success from
        // failure.
        status = 7;
        MyLogger.debug(TAG, "onAsrFinish:: " + recognizeResult);
    }

    @Override
    public void onAsrFinishError(int errorCode, int subErrorCode, String descMessage, RecognizeResult recognizeResult) {
        // 识别结束， 并且识别报错
        status = 7;
        MyLogger.debug(TAG, "onAsrFinishError:: " + recognizeResult);
    }

    @Override
    public void onAsrLongFinish() {
        status = 8;
        MyLogger.debug(TAG, "onAsrLongFinish");
    }

    @Override
    public void onAsrVolume(int volumePercent, int volume) {
        MyLogger.debug(TAG, "音量百分比" + volumePercent + " ; 音量" + volume);
    }

    @Override
    public void onAsrAudio(byte[] audioData, int offset, int length) {
        // Copies out just the valid slice when the buffer has an offset or spare tail; for example
        // offset 4, length 10 in a 20-byte array gives a new 10-byte array.
        if (offset != 0 || audioData.length != length) {
            byte[] actualData = new byte[length];
            System.arraycopy(audioData, offset, actualData, 0, length);
            audioData = actualData;
        }
    }

    @Override
    public void onAsrExit() {
        status = 2;
        MyLogger.debug(TAG, "onAsrExit");
    }

    @Override
    public void onAsrOnlineNluResult(String nluResult) {
        status = 7;
        MyLogger.debug(TAG, "onAsrOnlineNluResult");
    }

    @Override
    public void onOfflineLoaded() {
        MyLogger.debug(TAG, "onOfflineLoaded");
    }

    @Override
    public void onOfflineUnLoaded() {
        MyLogger.debug(TAG, "onOfflineUnLoaded");
    }
}
