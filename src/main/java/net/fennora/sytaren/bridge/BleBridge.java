/*
 * Forwards Bluetooth LE calls to an implementation loaded by reflection and shares them through
 * one lazily created instance. These cover init, connection and GATT events, Wi-Fi dialogs, the
 * AP-connect timer and data sends. The constructor looks up the class named after the runtime
 * class plus Impl and keeps it in mImpl. If that lookup or cast fails, the error is logged and
 * every method does nothing. Queries then return fixed defaults: true for
 * getNeedScanWhenDisconnectEC and false for the others.
 */
package net.fennora.sytaren.bridge;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;

import java.util.UUID;

import net.fennora.sytaren.utils.L;

public class BleBridge implements BleBridgeInterface {

    private static final String TAG = "BlePacketBridge";
    /**
     * Null when the implementation class could not be loaded or cast; every method checks it
     * before forwarding.
     */
    private BleBridgeInterface mImpl;
    /**
     * Volatile so that a thread seeing a non-null reference in the unlocked check also sees a
     * fully constructed bridge.
     */
    private static volatile BleBridgeInterface sInstance;

    /**
     * Double-checked locking: the first null check skips the lock once the instance exists, and
     * the second, inside the lock, keeps two threads that both saw null from creating two bridges.
     */
    public static BleBridgeInterface getImpl() {
        if (sInstance == null) {
            synchronized (BleBridge.class) {
                if (sInstance == null) {
                    sInstance = new BleBridge();
                }
            }
        }
        return sInstance;
    }

    /**
     * Because the name comes from getClass(), a subclass would load the class named after itself;
     * for BleBridge itself the name is net.fennora.sytaren.bridge.BleBridgeImpl.
     */
    protected BleBridge() {
        String clsName = String.format("%sImpl", this.getClass().getName());
        try {
            // newInstance needs an accessible no-argument constructor; any reflective failure,
            // including a ClassCastException when the class does not implement BleBridgeInterface,
            // lands in the catch.
            mImpl = (BleBridgeInterface) Class.forName(clsName).newInstance();
        } catch (Exception e) {
            L.e(TAG, String.format("not support %s", clsName));
        }
    }

    @Override
    public void init(Context context) {
        if (mImpl != null) {
            mImpl.init(context);
        }
    }

    @Override
    public void initByBleNet(Context context) {
        if (mImpl != null) {
            mImpl.initByBleNet(context);
        }
    }

    @Override
    public void destroy() {
        if (mImpl != null) {
            mImpl.destroy();
        }
    }

    @Override
    public void showCloseWifiDialog() {
        if (mImpl != null) {
            mImpl.showCloseWifiDialog();
        }
    }

    @Override
    public void showOpenWifiDialog() {
        if (mImpl != null) {
            mImpl.showOpenWifiDialog();
        }
    }

    @Override
    public void hideDialog() {
        if (mImpl != null) {
            mImpl.hideDialog();
        }
    }

    @Override
    public void clearCache() {
        if (mImpl != null) {
            mImpl.clearCache();
        }
    }

    @Override
    public void startWaitApConnectTimer() {
        if (mImpl != null) {
            mImpl.startWaitApConnectTimer();
        }
    }

    @Override
    public void stopWaitApConnectTimer() {
        if (mImpl != null) {
            mImpl.stopWaitApConnectTimer();
        }
    }

    @Override
    public void sendWeatherLive() {
        if (mImpl != null) {
            mImpl.sendWeatherLive();
        }
    }

    @Override
    public void sendLocation() {
        if (mImpl != null) {
            mImpl.sendLocation();
        }
    }

    @Override
    public void sendAltitude(boolean send) {
        if (mImpl != null) {
            mImpl.sendAltitude(send);
        }
    }

    @Override
    public void saveConsumeOilHistory(String content) {
        if (mImpl != null) {
            mImpl.saveConsumeOilHistory(content);
        }
    }

    /**
     * Defaults to true when there is no implementation, the only query in this class that does so.
     */
    @Override
    public boolean getNeedScanWhenDisconnectEC() {
        if (mImpl != null) {
            return mImpl.getNeedScanWhenDisconnectEC();
        }
        return true;
    }

    /**
     * The four strings are handed on as given; nothing is checked here.
     */
    @Override
    public void sendHotspot2Car(String ssid, String ipAddress, String name, String cmd) {
        if (mImpl != null) {
            mImpl.sendHotspot2Car(ssid, ipAddress, name, cmd);
        }

    }

    /**
     * 是否使用ble连接成功
     */
    @Override
    public boolean isBleNet() {
        if (mImpl != null) {
            return mImpl.isBleNet();
        }
        return false;
    }

    /**
     * 是否使用热点连接成功
     */
    @Override
    public boolean isBleNetPhoneAP() {
        if (mImpl != null) {
            return mImpl.isBleNetPhoneAP();
        }
        return false;
    }

    @Override
    public void onBleSdkReceive(BluetoothGattCharacteristic characteristic, boolean needNotify) {
        if (mImpl != null) {
            mImpl.onBleSdkReceive(characteristic, needNotify);
        }
    }

    @Override
    public void onDeviceConnected(BluetoothDevice device, UUID uuid) {
        if (mImpl != null) {
            mImpl.onDeviceConnected(device, uuid);
        }
    }

    @Override
    public void onDeviceDisconnected() {
        if (mImpl != null) {
            mImpl.onDeviceDisconnected();
        }
    }

    @Override
    public void onFoundBluetoothGatt(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, boolean needNotify) {
        if (mImpl != null) {
            mImpl.onFoundBluetoothGatt(gatt, characteristic, needNotify);
        }
    }

    @Override
    public void setNeedScanWhenDisconnectEC(boolean disableNeedScanWhenDisconnectEC) {
        if (mImpl != null) {
            mImpl.setNeedScanWhenDisconnectEC(disableNeedScanWhenDisconnectEC);
        }
    }

    @Override
    public void onCharacteristicWrite(BluetoothGattCharacteristic characteristic) {
        if (mImpl != null) {
            mImpl.onCharacteristicWrite(characteristic);
        }
    }

    /**
     * The array reference is passed on as is; no copy is made here.
     */
    @Override
    public void sendVanReportSupportMode(byte[] enable) {
        if (mImpl != null) {
            mImpl.sendVanReportSupportMode(enable);
        }
    }

    @Override
    public void setNeedVerifyBle(boolean needVerifyBle) {
        if (mImpl != null) {
            mImpl.setNeedVerifyBle(needVerifyBle);
        }
    }
    @Override
    public void onCreteGroupSuccess() {
        if (mImpl != null) {
            mImpl.onCreteGroupSuccess();
        }
    }
    @Override
    public boolean isAutoConnectByBle() {
        if (mImpl != null) {
            return mImpl.isAutoConnectByBle();
        }
        return false;
    }

    @Override
    public boolean isAutoSendBuildNetByBle() {
        if (mImpl != null) {
            return mImpl.isAutoSendBuildNetByBle();
        }
        return false;
    }

    @Override
    public void sendSyncTimeOld() {
        if (mImpl != null) {
            mImpl.sendSyncTimeOld();
        }
    }
}
