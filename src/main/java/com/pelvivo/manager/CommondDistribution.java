/*
 * Declares the command set the app can issue to a connected vehicle device. It covers GPS, lock
 * timing, alarms, NFC and Bluetooth keys, fingerprints, face recognition, firmware update and
 * basic vehicle status. Every method returns void, so any result reaches the caller only through
 * its listener argument. The listener's type, taken from `BaseOperationListener`, decides the
 * shape of that result. Settings with a fixed set of choices take enum types, such as
 * `SwitchStatus`, `GPSWorkingMode` or `PowerOnAutoLockTime`, and other values are plain ints or
 * strings. `setPhoneSensingStatusAndRssi` is the only method without a listener, so it gives no
 * result back.
 */
package com.pelvivo.manager;

import android.content.Context;

import com.pelvivo.common.BaseOperationListener;
import com.pelvivo.enummanager.FingerPrintType;
import com.pelvivo.enummanager.FuncSwitchStatus;
import com.pelvivo.enummanager.GPSWorkingMode;
import com.pelvivo.enummanager.GpsOpCode;
import com.pelvivo.enummanager.NomalCommand;
import com.pelvivo.enummanager.PowerOnAutoLockTime;
import com.pelvivo.enummanager.ShockState;
import com.pelvivo.enummanager.SwitchFuncType;
import com.pelvivo.enummanager.SwitchStatus;
import com.pelvivo.enummanager.TimeNum;

import java.util.ArrayList;

/**
 * Most get/set pairs share a listener type so that both sides report the same value shape. Sensing
 * distance and auto-lock time use the int listener, auto-lock status uses the boolean one and
 * power-on lock time uses its own listener. The speeding alarm differs: its setter takes a plain
 * write listener and its getter a boolean one. Int parameters such as `value`, `time`, `rssi` and
 * `id` carry no range in these signatures, while the enum parameters limit input to their
 * constants.
 */
public interface CommondDistribution {

    /**
     * Check the connection status of the monitoring device
     * 監測設備連接狀態
     *
     * @param listener 操作回調
     */
    void monitorConnectStatus(BaseOperationListener.DeviceStatusListener listener);

    /**
     * Set GPS experience working mode
     * 设置GPS体验工作模式
     *
     * @param workingMode 工作模式
     * @param listener    操作回调
     */
    void SetGPSWorkingMode(GPSWorkingMode workingMode, BaseOperationListener.WriteSetBackListener listener);

    /**
     * 查询gps是否被激活或gps是否在位
     *
     * @param listenter 回调
     */
    void QueryGPSActivationStatus(GpsOpCode code, BaseOperationListener.WriteObjectBackListenter listenter);

    /**
     * 获取固件的版本号
     *
     * @param listenter 回调
     */
    void getDeviceFirmwareRevisionString(BaseOperationListener.ReadOperationListener listenter);

    /**
     * 查询硬件的版本号
     *
     * @param listenter 回调
     */
    void getDeviceHardwareRevisionString(BaseOperationListener.ReadOperationListener listenter);

    /**
     * 获取设备support数据
     *
     * @param listenter 回调
     */
    void getDeviceSupportdata(BaseOperationListener.GetDeviceSupportWriteListener listenter);

    /**
     * 获取设备震动状态
     *
     * @param listenter 回调
     */
    void getDeviceShockStatus(BaseOperationListener.GetDeviceShockStatusWriteListener listenter);

    /**
     * 设置设备震动状态
     *
     * @param listenter 回调
     */
    void setDeviceShockStatus(ShockState shockState, BaseOperationListener.WriteOperationListener listenter);

    /**
     * 设置设备超速告警
     *
     * @param listenter 回调
     */
    void setDeviceSpeedingAlarmStatus(SwitchStatus status, BaseOperationListener.WriteOperationListener listenter);

    /**
     * 获取设备超速告警状态
     *
     * @param listenter 回调
     */
    void getDeviceSpeedingAlarmStatus(BaseOperationListener.WriteNeedBooleanValueBackListener listenter);


    /**
     * 设置感应开锁距离
     *
     * @param listenter 回调
     */
    void setDeviceSensingDistanceValue(int value, BaseOperationListener.WriteNeedIntValueBackListener listenter);

    /**
     * 获取感应开锁距离
     *
     * @param listenter 回调
     */
    void getDeviceSensingDistanceValue(BaseOperationListener.WriteNeedIntValueBackListener listenter);

    /**
     * 设置设备自动上锁的状态
     *
     * @param listenter 回调
     */
    void setDeviceAutomaticLockStatus(SwitchStatus status, BaseOperationListener.WriteNeedBooleanValueBackListener listenter);

    /**
     * 设置自动锁车的时间
     *
     * @param listenter 回调
     */
    void setAutoLockTime(int time, BaseOperationListener.WriteNeedIntValueBackListener listenter);

    /**
     * 获取自动锁车的时间
     *
     * @param listenter 回调
     */
    void getAutoLockTime(BaseOperationListener.WriteNeedIntValueBackListener listenter);

    /**
     * 设置上电自动锁车的时间
     *
     * @param listenter 回调
     */
    void setPowerOnAutoLockTime(PowerOnAutoLockTime time, BaseOperationListener.PowerOnAutoLockTimeListener listenter);

    /**
     * 获取上电自动锁车的时间
     *
     * @param listenter 回调
     */
    void getPowerOnAutoLockTime(BaseOperationListener.PowerOnAutoLockTimeListener listenter);

    /**
     * 获取自动锁车的状态
     *
     * @param listenter 回调
     */
    void getDeviceAutomaticLockStatus(BaseOperationListener.WriteNeedBooleanValueBackListener listenter);

    /**
     * 读取车辆信息
     *
     * @deprecated
     */
    @Deprecated
    void readingVehicleInformation(BaseOperationListener.WriteNeedIntValueBackListener listenter);

    /**
     * 设置设备功能开关状态
     *
     * @param switchFuncType 功能类型
     * @param status         开关状态
     * @see FuncSwitchStatus
     */
    void setEcuFuncSwitchStatus(SwitchFuncType switchFuncType, FuncSwitchStatus status, BaseOperationListener.SetSwitchStausWriteListener listenter);

    /**
     * 设置复位GPS
     */
    void setGPSReset(BaseOperationListener.WriteOperationListener listener);

    /**
     * 单次激活GPS
     */
    void sendSingleGPSActivationCommend(SwitchStatus status, BaseOperationListener.WriteSetBackListener listener);

    /**
     * 发送密码命令
     */
    void sendPasswordCommend(String simNum, BaseOperationListener.WriteSetBackListener listener);

    /**
     * 添加设备gps
     *
     * @param simNum
     * @param imei
     */
    void addGPS(int simNum, String imei, BaseOperationListener.WriteSetBackListener listener);

    /**
     * 删除设备gps
     *
     * @param simNum
     * @param imei
     * @param listener
     */
    void deleteGPS(int simNum, String imei, BaseOperationListener.WriteSetBackListener listener);

    /**
     * 添加设备头盔
     *
     * @param helmetId
     */
    void addHelmet(String helmetId, BaseOperationListener.WriteSetBackListener listener);

    /**
     * 删除设备头盔
     */
    void deleteHelmet(BaseOperationListener.WriteSetBackListener listener);

    /**
     * 连接指定蓝牙（激活）
     *
     * @param macAddress
     * @param listener
     */
    void connectGPSByMac(String macAddress, BaseOperationListener.WriteSetBackListener listener);

    /**
     * 获取卫星数据命令
     *
     * @param listener
     */
    void getSatelliteDataCommend(BaseOperationListener.WriteObjectBackListenter listener);

    /**
     * 获取gps基站数据
     *
     * @param listener
     */
    void getGPSGSMSignalValue(BaseOperationListener.WriteObjectBackListenter listener);

    /**
     * 读取keyID
     *
     * @param listener
     */
    void checkNfcID(BaseOperationListener.WriteNeedStringValueBackListener listener);

    /**
     * 查找nfc
     *
     * @param listener
     */
    void checkNfcAll(BaseOperationListener.NFCCheckListener listener);

    /**
     * 查找工场
     *
     * @param listener
     */
    void checkNfcAllFactory(BaseOperationListener.NFCCheckListener listener);

    /**
     * 写工场
     *
     * @param listener
     */
    void setNfcValidFactoryCard(ArrayList<Integer> cardIds, BaseOperationListener.WriteSetBackListener listener);

    /**
     * 查询工场
     *
     * @param listener
     */
    void checkAllNfcValidFactoryCard(BaseOperationListener.NFCCheckListener listener);

    /**
     * 获取ECU序列号
     *
     * @param listener
     */
    void getEcuSn(BaseOperationListener.WriteNeedStringValueBackListener listener);

    /**
     * 固件升级
     *
     * @param context
     */
    void startDfuUpdate(Context context, String deviceAddress, String url, BaseOperationListener.OtaFirmVisonUpdateListener otaFirmVisonUpdateListener);

    /**
     * 设置车辆基础状态
     *
     * @param listener
     */
    void setBikeBasicStatues(NomalCommand key, BaseOperationListener.WriteOperationListener listener);

    /**
     * 获取基础车况信息
     *
     * @param listener
     */
    void getBikeBasicStatues(TimeNum timeNum, BaseOperationListener.NormalCheckWriteListener listener);

    /**
     * 设置手机感应状态和信号强度
     *
     * @param isAutoOpenLock 感应开关状态
     */
    void setPhoneSensingStatusAndRssi(SwitchStatus isAutoOpenLock, int rssi);

    /**
     * 新添加指纹
     */
    void addFingerPrint(int searchWay, FingerPrintType type, BaseOperationListener.AddFingerPrintWriteListener listener);

    /**
     * 删除索引上的指纹
     */
    void deleteFingerPrint(int type, BaseOperationListener.WriteSetBackListener listener);

    /**
     * 快速设置密码指纹
     */
    void quiteFingerPrint(int setupSearchWay, FingerPrintType fingerPrinttyp, BaseOperationListener.WriteOperationListener listener);

    /**
     * 添加密码指定钥匙配置
     */
    void addNomalKeyConfiguration(int nomalKeyType, int nomalItemCheckSum, BaseOperationListener.AddNomalKeyWriteListener listener);

    /**
     * 删除密码钥匙配置
     */
    void deleteNomalKeyConfiguration(int nomalType, BaseOperationListener.WriteOperationListener listener);

    /**
     * 快速设置密码钥匙配置
     */
    void quiteNomalKeyConfiguration(BaseOperationListener.WriteOperationListener listener);

    /**
     * 添加手机蓝牙钥匙
     */
    void addBLEKey(int id, BaseOperationListener.AddBleKeyWriteListener listener);

    /**
     * 删除手机蓝牙钥匙
     */
    void deleteBLEKey(int id, BaseOperationListener.WriteSetBackListener listener);

    /**
     * 添加脸部识别
     */
    void addFaceRrecognition(int seriesNum, BaseOperationListener.WriteSetBackListener listener);

    /**
     * 删除脸部识别
     */
    void deleteFaceRrecognition(int seriesNum, BaseOperationListener.WriteSetBackListener listener);

    /**
     * 删除全部脸部识别
     */
    void deleteFaceRrecognitionAll(BaseOperationListener.WriteSetBackListener listener);

    /**
     * 添加手机nfc钥匙
     */
    void addDeviceNFC(int id, BaseOperationListener.SetDeviceNFCListener listener);

    /**
     * 删除手机nfc钥匙
     */
    void deleteDeviceNFC(int id, BaseOperationListener.SetDeviceNFCListener listener);

    /**
     * 删除全部手机nfc钥匙
     */
    void deleteDeviceNFCAll(BaseOperationListener.SetDeviceNFCListener listener);

    /**
     * 添加感应钥匙
     */
    void addInductionKey(int sequenceNum, String imei, BaseOperationListener.WriteSetBackListener listener);

    /**
     * 删除感应钥匙
     */
    void deleteInductionKey(int sequenceNum, String imei, BaseOperationListener.WriteSetBackListener listener);

    /**
     * 获取车辆钥匙密码版本号
     */
    void querykeyVersionNumber(BaseOperationListener.WriteNeedStringValueBackListener listener);

    /**
     * 进入设备升级模式
     */
    void enterFirmwareUpgrade(BaseOperationListener.WriteSetBackListener listener);

    /**
     * 查询座椅功能是否支持
     */
    void checkSeatFuncSupport(BaseOperationListener.CheckSeatFuncListener listener);

}
