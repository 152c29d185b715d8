package net.fennora.sytaren.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import net.fennora.sytaren.bluetooth.bean.IDevice;
import net.fennora.sytaren.utils.L;

/**
 * The HUD's BLE link: the device linked, and the characteristic whose notifications carry the
 * HUD's requests.
 */
public class BleDispatcher {
    private static final String TAG = "BleDispatcher";
    private static final BleDispatcher sInstance = new BleDispatcher();

    private IDevice mHudConnectedDevice;
    private BluetoothGatt mGatt;
    private BluetoothGattCharacteristic mNotifyCharacteristic;

    public static BleDispatcher get() {
        return sInstance;
    }

    public IDevice getHudConnectedDevice() {
        return mHudConnectedDevice;
    }

    /** Turns the HUD's notifications on or off; nothing happens while no HUD is linked. */
    public void switchNotify(boolean enable) {
        if (mGatt == null || mNotifyCharacteristic == null) {
            L.d(TAG, "switchNotify(" + enable + "): no hud");
            return;
        }
        try {
            mGatt.setCharacteristicNotification(mNotifyCharacteristic, enable);
        } catch (SecurityException e) {
            L.e(TAG, e);
        }
    }
}
