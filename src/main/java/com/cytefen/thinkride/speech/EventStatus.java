package com.cytefen.thinkride.speech;

/**
 * 语音助手当前所处的阶段
 */
public enum EventStatus {
    NONE,
    WAKEUP_PREPARED,
    WAKEUP,
    ASR,
    SPEAKING
}
