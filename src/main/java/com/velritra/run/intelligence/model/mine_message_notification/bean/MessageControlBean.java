package com.velritra.run.intelligence.model.mine_message_notification.bean;

/**
 * 消息开关，"1"为打开
 */
public class MessageControlBean {
    private String carMsgSwitch;
    private String sysMsgSwitch;

    public String getCarMsgSwitch() {
        return carMsgSwitch;
    }

    public void setCarMsgSwitch(String carMsgSwitch) {
        this.carMsgSwitch = carMsgSwitch;
    }

    public String getSysMsgSwitch() {
        return sysMsgSwitch;
    }

    public void setSysMsgSwitch(String sysMsgSwitch) {
        this.sysMsgSwitch = sysMsgSwitch;
    }

}
