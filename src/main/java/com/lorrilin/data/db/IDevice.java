/*
 * Declares device operations: looking up stored devices by IMEI or as the current one, bind checks
 * and requests, T-Box serial and OTA updates, ecology type and Bluetooth connection checks.
 */
package com.lorrilin.data.db;

import java.util.List;

public interface IDevice {
    IDbSqDevice getDbSqDevice(String imei);

    void checkBindStatus(String imie);

    void requestBindAccount(String imie);

    IDbSqDevice getCurrentDbSqDevice();

    void updateTBoxPioneerSn(String pioneerSn, String tboxSn);

    void updateTBoxOtaTask(String imei, String otaTask);

    List<IDbSqDevice> getDeviceList();

    IDbSqDevice getSelfTBoxDevice();

    int getCurrDeviceEcologyType();

    boolean isDeviceBleConnected(String deviceBleAddress);

    boolean checkDeviceConnected(IDbSqDevice device);
}
