package com.business;

import com.lorrilin.data.entity.SqDevice;

import java.util.List;

/**
 * Callbacks from a device adapter for switching or configuring a device and reporting list
 * changes.
 */
public interface IDeviceAdapterListener {
    /**
     * 切换设备
     * */
    void switchDevice(SqDevice mUnitInfo);
    /**
     * 配置设备
     * */
    void settingDevice(SqDevice mUnitInfo);

    void changeNotify(List<SqDevice> deviceList);
}
