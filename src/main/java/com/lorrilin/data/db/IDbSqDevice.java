/*
 * Describes a locally stored device with getters for identity, model, T-Box ids, cover, size and
 * linked devices, plus setters for id, name and links. getDeviceCorrelationId has a default of 0,
 * so an implementor need not override it.
 */
package com.lorrilin.data.db;

import android.content.Context;

import java.util.List;

/**
 * 本地数据库设备
 */

public interface IDbSqDevice {
    Long getDeviceId();

    String getProductName(Context context);

    String getDeviceModel();

    String getDeviceFunctionKey();

    String getDeviceTuc();

    String getDeviceUc();

    boolean hasSize();

    String getSize();

    String getDeviceImei();

    String getDeviceMac();

    boolean getDeviceIsEcological();

    int getEcologyType();

    List<? extends ILinkDevice> getLinkList();

    /**
     * 用来标记T_Box的ICCID
     */
    String getDeviceIcCid();

    /**
     * 用来标记T_Box的SN号
     */
    String getDeviceTBoxSn();

    /**
     * 版本号
     */
    String getVersion();

    /**
     * 获取车辆头像
     */
    String getDeviceCover();

    /**
     * 使用场景
     */
    int getUseScene();

    /**
     * 获取车辆功能key集
     */
    String getSqDeviceFunctionKey();

    /**
     * 获取高度
     */
    int getHeight();

    /**
     * 获取宽度
     */
    int getWidth();

    /**
     * Takes a primitive long while getDeviceId returns Long; AssociatedDeviceManager calls this
     * with -1 to mark a placeholder device.
     */
    void setId(long id);

    void setName(String name);

    void setLinkList(List<? extends ILinkDevice> linkList);

    /**
     * 默认实现
     * 设备关联情况
     */
    default int getDeviceCorrelationId() {
        // Returns 0 whenever an implementor does not override it.
        return 0;
    }
}
