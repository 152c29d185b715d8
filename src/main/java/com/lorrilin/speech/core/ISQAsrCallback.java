package com.lorrilin.speech.core;

/**
 * Asr请求回调
 */
public interface ISQAsrCallback {

    /**
     * @param ret -1, 正在识别，0, 请求识别权限，1, 已有录音权限
     */
    void onCallback(int ret);
}
