package com.velritra.run.intelligence.model.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvera.blesdk.scan.ScannedDevice;
import com.velritra.run.intelligence.velritra_ble.utils.VelritraUtils;

/**
 * 已绑定车辆的蓝牙地址和扫描到的设备记录
 */
public class MySharedPreferences {

    private static MySharedPreferences instance;
    private final SharedPreferences prefs;

    private MySharedPreferences(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("BLE_DEVICES", Context.MODE_PRIVATE);
    }

    public static synchronized MySharedPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new MySharedPreferences(context);
        }
        return instance;
    }

    public void saveBluAdress(String address) {
        prefs.edit().putString("blu_address", address).apply();
    }

    public String getBluAdress() {
        return prefs.getString("blu_address", "");
    }

    public void saveScannedBluetoothDeviceByMac(String mac, ScannedDevice device) {
        String value = VelritraUtils.bytesToHex(ParcelableUtil.marshall(device));
        prefs.edit().putString("scanned_" + mac, value).apply();
    }

    /**
     * 没有记录或记录无法读出时返回 null
     */
    public ScannedDevice getScannedBluetoothDeviceByIdentity(String mac) {
        String value = prefs.getString("scanned_" + mac, "");
        if (value == null || value.isEmpty()) {
            return null;
        }
        try {
            return ParcelableUtil.unmarshall(VelritraUtils.hexToBytes(value), ScannedDevice.CREATOR);
        } catch (Exception e) {
            return null;
        }
    }

    public void clearScannedBluetoothDeviceByMac(String mac) {
        prefs.edit().remove("scanned_" + mac).apply();
    }
}
