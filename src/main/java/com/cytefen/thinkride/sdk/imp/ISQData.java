package com.cytefen.thinkride.sdk.imp;

import com.cytefen.thinkride.sdk.data.SQDeviceModel;
import com.cytefen.thinkride.sdk.data.SQNotificationParam;

/**
 * 设备数据相关接口
 */
public interface ISQData {
    //获取当前设备信息
    SQDeviceModel getCurrentDeviceModel();

    //获取用户识别码
    String getIdentificationCode();

    SQNotificationParam getNotificationParam();

    //设置前台服务通知的文案
    void setNotificationParam(SQNotificationParam notificationParam);
}
