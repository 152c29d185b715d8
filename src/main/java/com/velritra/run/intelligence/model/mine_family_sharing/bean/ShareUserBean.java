package com.velritra.run.intelligence.model.mine_family_sharing.bean;

/**
 * 分享用户
 */
public class ShareUserBean {
    private String shareUserId;

    public String getShareUserId() {
        return shareUserId;
    }

    public void setShareUserId(String shareUserId) {
        this.shareUserId = shareUserId;
    }

}
