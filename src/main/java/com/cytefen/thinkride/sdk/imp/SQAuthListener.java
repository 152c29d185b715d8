package com.cytefen.thinkride.sdk.imp;

/**
 * SDK认证监听器
 */
public interface SQAuthListener {
    /**
     * SDK认证失败
     * @param errorCode 错误码
     * @param errorMsg 错误信息
     */
    void authFailed(int errorCode, String errorMsg);

    /**
     * SDK认证成功
     */
    void authSuccessful();
}
