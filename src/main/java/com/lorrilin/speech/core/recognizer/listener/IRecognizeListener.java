package com.lorrilin.speech.core.recognizer.listener;

import com.lorrilin.speech.core.recognizer.RecognizeResult;

/**
 * Recognizer events, as RecognizeEventAdapter reads them from the engine.
 */
public interface IRecognizeListener {

    /**
     * 引擎准备就绪，可以开始说话
     */
    void onAsrReady();

    /**
     * 检测到用户已经开始说话
     */
    void onAsrBegin();

    /**
     * 检测到用户已经停止说话
     */
    void onAsrEnd();

    /**
     * 临时识别结果
     */
    void onAsrPartialResult(String[] results, RecognizeResult recognizeResult);

    /**
     * 最终识别结果
     */
    void onAsrFinalResult(String[] results, RecognizeResult recognizeResult);

    /**
     * 识别结束
     */
    void onAsrFinish(RecognizeResult recognizeResult);

    /**
     * 识别结束，并且识别报错
     */
    void onAsrFinishError(int errorCode, int subErrorCode, String descMessage, RecognizeResult recognizeResult);

    /**
     * 长语音识别结束
     */
    void onAsrLongFinish();

    void onAsrVolume(int volumePercent, int volume);

    void onAsrAudio(byte[] audioData, int offset, int length);

    /**
     * 引擎退出
     */
    void onAsrExit();

    /**
     * 语义结果
     */
    void onAsrOnlineNluResult(String nluResult);

    /**
     * 离线资源加载成功
     */
    void onOfflineLoaded();

    /**
     * 离线资源卸载成功
     */
    void onOfflineUnLoaded();
}
