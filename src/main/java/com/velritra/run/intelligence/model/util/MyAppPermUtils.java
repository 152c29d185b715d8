package com.velritra.run.intelligence.model.util;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.velritra.run.intelligence.R;

/**
 * 蓝牙与 GPS 开关检查
 */
public class MyAppPermUtils {

    private static MyAppPermUtils instance;

    public static synchronized MyAppPermUtils getInstance() {
        if (instance == null) {
            instance = new MyAppPermUtils();
        }
        return instance;
    }

    public boolean checkGPSIsOpen(Activity activity) {
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null)
            return false;
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * 去设置页打开 GPS，返回时 requestCode 为 2
     */
    public void openGpsHintDialog(Activity activity) {
        new AlertDialog.Builder(activity).setTitle("提示").setMessage("GPS定位未开放")
                .setNegativeButton(R.string.tv_cancel, null)
                .setPositiveButton(R.string.tv_settings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        activity.startActivityForResult(intent, 2);
                    }
                }).setCancelable(false).show();
    }

    /**
     * 蓝牙已打开时返回 true，否则请求打开蓝牙（requestCode 为 3）并返回 false
     */
    public boolean judgeBluetoothAvailable(Activity activity, BluetoothAdapter bluetoothAdapter) {
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
            return true;
        }
        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        activity.startActivityForResult(enableBtIntent, 3);
        return false;
    }
}
