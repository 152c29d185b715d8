/*
 * Receives speech-recognition events: start, partial and final text, the command matched from that
 * text, finish, and errors carried as SQSpeechError.
 */
package com.lorrilin.speech.core;

import com.lorrilin.speech.commandprotocol.ISQSpeechCommandResult;
import com.lorrilin.speech.core.client.SQSpeechError;

public interface ISQEventAsrCallback {
    /**
     * Asr开始事件
     */
    void onAsrStart();

    /**
     * Asr结束事件（识别完成）
     */
    void onAsrFinish();

    /**
     * Asr错误事件
     */
    void onAsrError(SQSpeechError error);

    /**
     * 识别部分回调
     */
    void onAsrPartial(String results);

    /**
     * Asr识别原始文本回调
     */
    void onAsrResult(String word);

    /**
     * Asr识别命令回调
     */
    void onAsrCommand(ISQSpeechCommandResult command);
}
