package com.velritra.run.intelligence.model.mine_message_notification.bean;

/**
 * 最新未读消息
 */
public class LatestUnreadBean {
    private String title;
    private String unreadCount;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(String unreadCount) {
        this.unreadCount = unreadCount;
    }

}
