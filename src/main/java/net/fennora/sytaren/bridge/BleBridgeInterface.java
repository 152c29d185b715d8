package net.fennora.sytaren.bridge;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import java.util.UUID;

public interface BleBridgeInterface {

    void clearCache();

    void destroy();

    boolean getNeedScanWhenDisconnectEC();

    void hideDialog();

    void init(Context context);

    void initByBleNet(Context context);

    boolean isAutoConnectByBle();

    boolean isAutoSendBuildNetByBle();

    boolean isBleNet();

    boolean isBleNetPhoneAP();

    void onBleSdkReceive(BluetoothGattCharacteristic characteristic, boolean needNotify);

    void onCharacteristicWrite(BluetoothGattCharacteristic characteristic);

    void onCreteGroupSuccess();

    void onDeviceConnected(BluetoothDevice device, UUID uuid);

    void onDeviceDisconnected();

    void onFoundBluetoothGatt(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, boolean needNotify);

    void saveConsumeOilHistory(String content);

    void sendAltitude(boolean send);

    void sendHotspot2Car(String ssid, String ipAddress, String name, String cmd);

    void sendLocation();

    void sendSyncTimeOld();

    void sendVanReportSupportMode(byte[] enable);

    void sendWeatherLive();

    void setNeedScanWhenDisconnectEC(boolean disableNeedScanWhenDisconnectEC);

    void setNeedVerifyBle(boolean needVerifyBle);

    void showCloseWifiDialog();

    void showOpenWifiDialog();

    void startWaitApConnectTimer();

    void stopWaitApConnectTimer();

}
