package com.cytefen.thinkride.sdk.imp;

import android.app.Activity;

/**
 * 用户 Token 无效监听器
 */
public interface SQUserTokenInvalidityListener {
    /**
     * @param activity 当前栈顶的页面
     */
    void onTokenInvalidity(Activity activity);
}
