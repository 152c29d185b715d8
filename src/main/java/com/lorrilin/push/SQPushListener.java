package com.lorrilin.push;

/**
 * Receives push events; the token arrives wrapped in a JSON object rather than as a bare string.
 */
public interface SQPushListener {
    /***
     * fcm 获取token
     *
     * @param token json: {"token":"<fcm-token>"}
     */
    void onGetToken(String token);

    /**
     * 获取推送的数据
     *
     * @param data 推送的数据
     */
    void onMessageReceive(String data);

    /**
     * google 推送的title 和content
     *
     * @param title   标题
     * @param content 内容
     */
    void onGoogleSendNotify(String title, String content);
}
