package com.velritra.run.intelligence.model.home.bean;

/**
 * 直播获取返回
 */
public class LiveGetBean {
    private String status;
    private String onLiveRoomId;

    public String getStatus() {
        return status;
    }

    public String getOnLiveRoomId() {
        return onLiveRoomId;
    }
}
