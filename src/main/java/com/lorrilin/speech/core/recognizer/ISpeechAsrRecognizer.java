/*
 * Contract for a speech recognizer that can start, stop, cancel and be released.
 */
package com.lorrilin.speech.core.recognizer;

public interface ISpeechAsrRecognizer {

    /**
     * 开始识别
     */
    void start();

    /**
     * 取消识别
     */
    void cancel(boolean cancelCallback);

    /**
     * 识别结束
     */
    void stop(boolean requestStop);

    /**
     * 销毁
     */
    void release();

}
