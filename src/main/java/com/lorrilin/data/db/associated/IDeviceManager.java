/*
 * Lookup calls that AssociatedDeviceManager uses to turn associated ids into devices and to make
 * placeholder devices.
 */
package com.lorrilin.data.db.associated;

import com.lorrilin.data.db.IDbSqDevice;

/**
 * 本地数据库设备的查询接口，由数据库实现传入
 */

public interface IDeviceManager {
    IDbSqDevice makeDevice();
    IDbSqDevice queryDeviceId(long id);
    IDbSqDevice queryEcologyDeviceId(long id);
}
