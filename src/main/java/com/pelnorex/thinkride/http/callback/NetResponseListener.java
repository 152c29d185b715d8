/*
 * Hooks for conditions that apply across all responses: the offset from the server clock, token
 * errors with their status code, a rejected mobile number, and login elsewhere.
 */
package com.pelnorex.thinkride.http.callback;

public interface NetResponseListener {

    /**
     * 服务器运营时间偏差
     *
     * @param timeDiff
     */
    void onServerOffsetTime(long timeDiff);

    /**
     * token 过期或未传入
     */
    void tokenError(int statusCode);

    /**
     * 手机号非法
     */
    void mobileDisable();

    void loginElsewhere();
}
