package com.lorrilin.speech.core.listener;

import com.lorrilin.speech.core.client.SQSpeechError;

/**
 * Callbacks for one recognition session; interim text comes through onAsrPartial, final text
 * through onAsrResult.
 */
public interface ISQSpeechRecognizeListener {
    /**
     * 开始录音
     */
    void onAsrStart();

    /**
     * 识别结束
     */
    void onAsrFinish();

    /**
     * 内部错误
     */
    void onAsrError(SQSpeechError error);

    /**
     * 最终识别结果
     *
     * @param asrText 结果内容
     */
    void onAsrResult(String asrText);

    /**
     * 实时识别结果
     *
     * @param partialText 实时结果
     */
    void onAsrPartial(String partialText);
}
