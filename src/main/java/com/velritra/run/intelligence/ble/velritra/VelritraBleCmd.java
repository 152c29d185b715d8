package com.velritra.run.intelligence.ble.velritra;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import com.blankj.utilcode.util.LogUtils;
import com.renlatec.ble_new.util.HexUtil;
import com.renlatec.ble_new.util.IBleCmd;
import com.velritra.run.intelligence.ble.BlueToothTypeConstants;

/**
 * KKS 蓝牙指令：按 BlueToothTypeConstants.CommandType 生成加密指令，写入 VelritraBle 交给 BleHandler 的写特征（feb5）。
 */
public class VelritraBleCmd implements IBleCmd {
    private static final String TAG = "VelritraBleCmd";

    private BluetoothGatt mBluetoothGatt = null;
    private BluetoothGattCharacteristic mWriteGattCharacteristic = null;

    public static byte[] getTokenCommandData() {
        return BlueToothTypeConstants.CommandType.getTokenCommandData();
    }

    public static String getAESKey() {
        return BlueToothTypeConstants.AES_KEY;
    }

    @Override
    public void init(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic dataService) {
        this.mBluetoothGatt = bluetoothGatt;
        this.mWriteGattCharacteristic = dataService;
    }

    /**
     * 写入一段数据到蓝牙设备
     */
    private void writeData2Bluetooth(byte[] data) {
        if (mBluetoothGatt == null || mWriteGattCharacteristic == null) {
            LogUtils.d(TAG, "蓝牙未连接，指令未发送");
            return;
        }
        mWriteGattCharacteristic.setValue(data);
        boolean writeResult = mBluetoothGatt.writeCharacteristic(mWriteGattCharacteristic);
        LogUtils.d(TAG, "蓝牙连接-写入数据方法--dataSend2Bluetooth", writeResult);
    }

    private void executeBleCommand(String commandType) {
        writeData2Bluetooth(BlueToothTypeConstants.CommandType.getBleCommandData(commandType));
    }

    @Override
    public void exeUpdateKey(String type) {
        LogUtils.d(TAG, "更新秘钥指令未定义：" + type);
    }

    @Override
    public void exeBindCar() {
        LogUtils.d(TAG, "绑车指令未定义");
    }

    @Override
    public void exeBindCar(String mac, String phoneSystem, String appVersion) {
        LogUtils.d(TAG, "绑车指令未定义");
    }

    @Override
    public void exeDelBindCar() {
        LogUtils.d(TAG, "当前执行蓝牙指令----解绑");
        writeData2Bluetooth(BlueToothTypeConstants.CommandType.getBleCommandData(
                BlueToothTypeConstants.CommandType.CAR_DEL_BIND_CODE, "88"));
    }

    @Override
    public void executeVehicleState() {
        LogUtils.d(TAG, "当前执行蓝牙指令----读取整车状态指令");
        executeBleCommand(BlueToothTypeConstants.CommandType.CAR_VEHICLE_STATE_CODE);
    }

    @Override
    public void executeCarSet(String canbus) {
        LogUtils.d(TAG, "当前执行蓝牙指令----车辆设置");
        String bodyInfo = "7808c209"
                + HexUtil.convertStringToHex2(canbus)
                + HexUtil.convertStringToHex2(1)
                + "00bc0000ffff";
        writeData2Bluetooth(BlueToothTypeConstants.CommandType.getBleCommandDataUtil(bodyInfo));
    }

    @Override
    public void executeCarSet(String type, int value) {
        LogUtils.d(TAG, "车辆设置指令未定义：" + type + " " + value);
    }

    @Override
    public void executeCarSetBB(String isbb) {
        LogUtils.d(TAG, "当前执行蓝牙指令----车辆设置(保镖)");
        writeData2Bluetooth(BlueToothTypeConstants.CommandType.getBleCommandData05(
                BlueToothTypeConstants.CommandType.CAR_SET_CODE,
                HexUtil.convertStringToHex2(0),
                HexUtil.convertStringToHex2(isbb),
                HexUtil.convertStringToHex2(11)));
    }

    @Override
    public void executeCarSearch() {
        LogUtils.d(TAG, "当前执行蓝牙指令----寻车鸣笛指令");
        executeBleCommand(BlueToothTypeConstants.CommandType.CAR_SEARCH_CODE);
    }

    @Override
    public void executeOpenCushion() {
        LogUtils.d(TAG, "当前执行蓝牙指令----坐垫打开指令");
        executeBleCommand(BlueToothTypeConstants.CommandType.CAR_OPEN_CUSHION_CODE);
    }

    @Override
    public void executeLock() {
        LogUtils.d(TAG, "当前执行蓝牙指令----设防指令");
        executeBleCommand(BlueToothTypeConstants.CommandType.CAR_LOCK_CODE);
    }

    @Override
    public void executeUnLock() {
        LogUtils.d(TAG, "当前执行蓝牙指令----解防指令");
        executeBleCommand(BlueToothTypeConstants.CommandType.CAR_UNLOCK_CODE);
    }

    @Override
    public void executeRemotePowerOn() {
        LogUtils.d(TAG, "当前执行蓝牙指令----远程上电指令");
        executeBleCommand(BlueToothTypeConstants.CommandType.CAR_REMOTE_POWER_ON_CODE);
    }

    @Override
    public void executeRemotePowerOff() {
        LogUtils.d(TAG, "当前执行蓝牙指令----远程断电指令");
        executeBleCommand(BlueToothTypeConstants.CommandType.CAR_REMOTE_POWER_OFF_CODE);
    }

    @Override
    public void executeAntiTheftState() {
        LogUtils.d(TAG, "当前执行蓝牙指令----读取车子当前的防盗信息指令");
        executeBleCommand(BlueToothTypeConstants.CommandType.CAR_ANTI_THEFT_STATE_CODE);
    }

    @Override
    public void exeEVBikeLight(String isOpen, String modeIndex) {
        LogUtils.d(TAG, "当前执行蓝牙指令----氛围灯");
        writeData2Bluetooth(BlueToothTypeConstants.CommandType.getBleCommandDataUtil("780AC219"
                + HexUtil.convertStringToHex2(isOpen)
                + HexUtil.convertStringToHex2(modeIndex)
                + "111111111111"));
    }
}
