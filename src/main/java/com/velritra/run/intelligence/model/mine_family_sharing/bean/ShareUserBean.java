package com.velritra.run.intelligence.model.mine_family_sharing.bean;

/**
 * 分享用户
 */
public class ShareUserBean {
    private String shareUserId;
    private String shareNickName;
    private String phone;

    public String getShareUserId() {
        return shareUserId;
    }

    public void setShareUserId(String shareUserId) {
        this.shareUserId = shareUserId;
    }

    public String getShareNickName() {
        return shareNickName;
    }

    public void setShareNickName(String shareNickName) {
        this.shareNickName = shareNickName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

}
