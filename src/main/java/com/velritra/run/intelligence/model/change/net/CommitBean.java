/*
 * Serializable data holder for an identity-verification record: an authentication status, an
 * ID-card number, front and back ID-card images and a name, each stored as a String and exposed
 * through plain getters and setters with no checks.
 */
package com.velritra.run.intelligence.model.change.net;

import java.io.Serializable;

public class CommitBean implements Serializable {
    //认证状态
    public String authStatus;
    //证件号码
    private String idcard;
    //身份证反面
    private String idcardBackImg;
    //身份证正面
    private String idcardFrontImg;
    //姓名
    private String name;

    /**
     * authStatus is public, unlike the other four fields, so callers can read or assign it
     * directly as well as through this getter and setAuthStatus.
     */
    public String getAuthStatus(){
        return authStatus;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getIdcardBackImg() {
        return idcardBackImg;
    }

    public String getIdcardFrontImg() {
        return idcardFrontImg;
    }

    public String getName() {
        return name;
    }

    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public void setIdcardBackImg(String idcardBackImg) {
        this.idcardBackImg = idcardBackImg;
    }

    public void setIdcardFrontImg(String idcardFrontImg) {
        this.idcardFrontImg = idcardFrontImg;
    }

    public void setName(String name) {
        this.name = name;
    }
}
