/*
 * Static Bluetooth helpers for an Activity. One reports whether the adapter exists and is enabled.
 * Another launches the system request to enable Bluetooth with request code 3, so the user's
 * answer arrives later in the activity's onActivityResult.
 */
package com.velritra.run.intelligence.ble;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;

public class VelritraBleUtil {
    public static void openBle(Activity activity) {

        Intent enableBtIntent = new Intent(
                BluetoothAdapter.ACTION_REQUEST_ENABLE);
        // The activity's onActivityResult must match request code 3 to see the user's answer.
        activity.startActivityForResult(enableBtIntent, 3);

    }
    public static boolean checkBleIsOpen(Activity activity) {
        BluetoothManager bluetoothManager = (BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
        // A device without Bluetooth has no adapter, so it reports false.
        if (bluetoothAdapter == null) {
            return false;
        }
        if (bluetoothAdapter.isEnabled()) {
            return true;
        }
        return false;
    }

    /**
     * 检测蓝牙是否开启,没有就请求打开
     *
     * @return false:蓝牙没有开启
     */
    public static boolean checkBluetoothAndOpen(Activity activity) {
        BluetoothManager bluetoothManager = (BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
        //没有打开,就打开
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
            return true;
        }
        // Reached when the adapter is missing or off. The request is launched and false is
        // returned at once, so the caller learns the outcome only later through onActivityResult.
        Intent enableBtIntent = new Intent(
                BluetoothAdapter.ACTION_REQUEST_ENABLE);

        activity.startActivityForResult(enableBtIntent, 3);
        return false;
    }
}
