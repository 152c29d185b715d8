/*
 * Do-nothing IDevice that DataComponent.getIDevice returns when no device provider was given.
 * Lookups return null, connection checks return false, the ecology type is 0 and the device list
 * is empty; bind, update and check requests do nothing.
 */
package com.lorrilin.data.component.listener;

import com.lorrilin.data.db.IDbSqDevice;
import com.lorrilin.data.db.IDevice;

import java.util.Collections;
import java.util.List;

/**
 * 空实现
 */
public class DefaultDevice implements IDevice {


    @Override
    public void checkBindStatus(String deviceId) {

    }

    @Override
    public IDbSqDevice getCurrentDbSqDevice() {
        return null;
    }

    @Override
    public boolean isDeviceBleConnected(String did) {
        return false;
    }

    @Override
    public void requestBindAccount(String tBoxSn) {
    }

    @Override
    public void updateTBoxPioneerSn(String tBoxSn, String pioneerSn) {
    }

    @Override
    public int getCurrDeviceEcologyType() {
        // 0 is EcologyType.TYPE_DEVICE, not TYPE_NONE (-1), so a check against TYPE_NONE will not
        // spot this default.
        return 0;
    }

    @Override
    public boolean checkDeviceConnected(IDbSqDevice dbSqDevice) {
        return false;
    }

    @Override
    public IDbSqDevice getSelfTBoxDevice() {
        return null;
    }

    @Override
    public IDbSqDevice getDbSqDevice(String did) {
        return null;
    }

    @Override
    public List<IDbSqDevice> getDeviceList() {
        // Collections.emptyList is immutable; copy it before adding anything.
        return Collections.emptyList();
    }

    @Override
    public void updateTBoxOtaTask(String tBoxSn, String imei) {

    }
}
