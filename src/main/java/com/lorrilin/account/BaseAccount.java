/*
 * Shared state of a signed-in account: login token, profile, expiry times, device identifiers and
 * flags, kept as plain fields with getters and setters. Subclasses supply loading, caching and the
 * remaining IAccount methods. reset returns every field here to its starting value, so a new field
 * needs a matching line there.
 */
package com.lorrilin.account;

import androidx.annotation.Nullable;

import java.util.List;

public abstract class BaseAccount implements IAccount {
    protected long carExpireTime;
    protected boolean isBindWeChat;

    /**
     * Starts true, so a new or reset account counts as expired until setExpire(false) is called.
     */
    protected boolean isExpire = true;

    protected long userExpireTime;
    /**
     * Private, unlike most fields, so subclasses reach it only through getDeviceId and
     * setDeviceId; terminalId below works the same way.
     */
    private String deviceId;
    /**
     * Null until set and again after reset, so callers of getLogUrls must handle null.
     */
    @Nullable
    protected List<String> logUrls;
    protected String token;
    protected int uid;
    protected String accountName;
    protected String nickname;
    protected String avatar;
    protected long tokenMillion;
    private String terminalId;
    protected boolean userLoginElsewhere = false;
    //身份标识码
    protected String identificationCode;

    @Override
    public String getAccountName() {
        return accountName;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    public long getCarExpireTime() {
        return carExpireTime;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getIdentificationCode() { return identificationCode; }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller show up here.
     */
    public List<String> getLogUrls() {
        return logUrls;
    }

    @Override
    public String getNickname() {
        return nickname;
    }

    public String getTerminalId() {
        return terminalId;
    }

    @Override
    public String getToken() {
        return token;
    }

    public long getTokenMillion() {
        return tokenMillion;
    }

    public int getUid() {
        return uid;
    }

    public long getUserExpireTime() {
        return userExpireTime;
    }

    @Override
    public boolean isBindWeChat() {
        return isBindWeChat;
    }

    public boolean isExpire() {
        return isExpire;
    }

    public boolean isUserLoginElsewhere() {
        return userLoginElsewhere;
    }

    /**
     * Restores the same defaults the field declarations give: null references, zero numbers, false
     * flags and isExpire true. All fifteen fields of this class are cleared, including the private
     * device and terminal ids.
     */
    @Override
    public void reset() {
        token = null;
        accountName = null;
        nickname = null;
        avatar = null;
        uid = 0;
        isBindWeChat = false;
        isExpire = true;
        userExpireTime = 0L;
        carExpireTime = 0L;
        userLoginElsewhere = false;
        logUrls = null;
        tokenMillion = 0L;
        terminalId = null;
        deviceId = null;
        identificationCode = null;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBindWeChat(boolean bindWeChat) {
        isBindWeChat = bindWeChat;
    }

    public void setCarExpireTime(long carExpireTime) {
        this.carExpireTime = carExpireTime;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setExpire(boolean expire) {
        isExpire = expire;
    }

    public void setIdentificationCode(String identificationCode) { this.identificationCode = identificationCode; }

    /**
     * Keeps the caller's list by reference, and a null argument is accepted.
     */
    public void setLogUrls(List<String> logUrls) {
        this.logUrls = logUrls;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTokenMillion(long tokenMillion) {
        this.tokenMillion = tokenMillion;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUserExpireTime(long userExpireTime) {
        this.userExpireTime = userExpireTime;
    }

    public void setUserLoginElsewhere(boolean userLoginElsewhere) {
        this.userLoginElsewhere = userLoginElsewhere;
    }
}
