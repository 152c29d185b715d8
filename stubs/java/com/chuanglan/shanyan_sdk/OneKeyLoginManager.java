/*
 * Stand-in for Shanyan's OneKeyLoginManager (com.chuanglan:shanyan one-key login SDK, not served).
 * There is no carrier gateway here, so the phone-number pre-fetch and the one-key sign-in always
 * answer that one-key login is not available; the app then offers its other sign-in.
 */
package com.chuanglan.shanyan_sdk;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;

public class OneKeyLoginManager {
    /** Answer code: one-key login is not available on this network. */
    public static final int CODE_UNAVAILABLE = 1023;

    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private int preLoginTimeout;

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void setTimeOutForPreLogin(int seconds) {
        preLoginTimeout = seconds;
    }

    public void getPhoneInfo(GetPhoneInfoListener listener) {
        listener.getPhoneInfoStatus(CODE_UNAVAILABLE, "{\"message\":\"no carrier gateway\"}");
    }

    public void loginAuth(OneKeyLoginListener listener) {
        listener.getLoginTokenStatus(CODE_UNAVAILABLE, "{\"message\":\"no carrier gateway\"}");
    }
}
