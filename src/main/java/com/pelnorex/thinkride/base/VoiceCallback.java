package com.pelnorex.thinkride.base;

/**
 * 语音播放回调
 */
public interface VoiceCallback {
    /**
     * 语音开始
     */
    void onStart();

    /**
     * 语音播放结束
     */
    void onComplete();
}
