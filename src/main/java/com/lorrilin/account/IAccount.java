/*
 * Contract for an account object: load and cache persist it, reset clears it, and the getters
 * expose token, profile and settings. Region, motorbike-template expiry and WeChat binding have
 * defaults (domestic region, false, false) that implementers may override.
 */
package com.lorrilin.account;

public interface IAccount {

    void load();

    void cache();

    void reset();

    String getToken();

    String getNickname();

    String getAvatar();

    String getSecretName();

    boolean isVoiceRemindEnable();

    void setVoiceRemind(boolean enable);

    String getAccountName();

    /**
     * 摩托车导航是否有模版失效
     */
    default boolean isMotorNavExpire() {
        return false;
    }

    /**
     * 是否绑定微信
     */
    default boolean isBindWeChat() {
        return false;
    }

    default @AccountType
    int getAccountType() {
        return AccountType.DEFAULT;
    }
}
