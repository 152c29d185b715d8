/*
 * Int error codes: 0 success, -1 unknown, recognition and wakeup failures.
 */
package com.lorrilin.speech.core.client;

public @interface SQErrorCode {
    int OK = 0;
    int UNKNOWN = -1; // 未知错误
    int ASR_ERROR = 1001; // 语音识别失败
    int ASR_TIMEOUT = 1002; // 语音识别超时
    int WAKEUP_ERROR = 3001; // 唤醒遇到错误
}
