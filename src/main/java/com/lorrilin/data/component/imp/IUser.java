package com.lorrilin.data.component.imp;

/**
 * The DataComponent fallback returns null account and token and false for both flags.
 */
public interface IUser {

    /**
     * @return 登陆的账号
     */
    String getLoginAccount();

    /**
     * @return 是否已登陆
     */
    boolean isLogin();

    /**
     * @return 是否绑定微信
     */
    boolean isBindWeChat();

    /**
     * return user token
     */
    String getToken();
}
