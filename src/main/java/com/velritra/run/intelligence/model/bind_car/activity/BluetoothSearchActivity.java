/*
 * Makes sure Bluetooth and GPS are on, then starts the search by posting BaseEvent 38 with the
 * Bluetooth adapter on the EventBus. Missing services are requested through system screens:
 * request code 3 asks to enable Bluetooth and code 2 opens location settings, and both return
 * through onActivityResult. On return, onActivityResult runs before onResume. The
 * mSearchStartedInResult flag, set by the first and cleared by the second, keeps one return from
 * posting the start event twice.
 */
package com.velritra.run.intelligence.model.bind_car.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.LogUtils;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.model.bind_car.fragment.BluetoothSearchFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑车中的机车连接蓝牙搜索页面
 */

public class BluetoothSearchActivity extends BaseActivity {

    private static final String TAG = "BluetoothSearchActivity";
    private BluetoothManager mBluetoothManager = null;
    private BluetoothAdapter mBluetoothAdapter = null;
    /**
     * True only between a start posted in onActivityResult and the next onResume, which clears it
     * and skips its own post.
     */
    private boolean mSearchStartedInResult = false;

    @Override
    public BaseFragment getFragment() {
        return BluetoothSearchFragment.getInstance();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // judgeBluetoothAvailable also starts the enable request (code 3) when Bluetooth is off.
        // Its result re-enters onActivityResult, which repeats this check. The search itself
        // starts in onResume, which follows: a second start would cancel the discovery.
        if (judgeBluetoothAvailable()) {
            if (!checkGPSIsOpen()) {
                //需要检查GPS是否开启
                openGpsHintDialog();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips the GPS check.
        if (mSearchStartedInResult) {
            mSearchStartedInResult = false;
        } else if (isBluetoothEnabled()) {
            // Reached on the first resume and on each resume not preceded by a result-side start;
            // while the adapter is unset or off, nothing is posted.
            EventBus.getDefault().post(new BaseEvent(38, mBluetoothAdapter));
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.d(TAG, "requestCode----" + requestCode + "---resultCode---" + resultCode);
        if (requestCode == 2 || requestCode == 3) {
            // Code 3 only reads the adapter state, so a refused enable request is not asked again.
            // Code 2 calls judgeBluetoothAvailable, which can start the enable request. For
            // example, coming back from location settings with Bluetooth off starts request 3 and
            // posts no search.
            if (requestCode == 3 ? isBluetoothEnabled() : judgeBluetoothAvailable()) {
                if (!checkGPSIsOpen()) {
                    //需要检查GPS是否开启
                    openGpsHintDialog();
                } else {
                    EventBus.getDefault().post(new BaseEvent(38, mBluetoothAdapter));
                    mSearchStartedInResult = true;
                }
            }
        }
    }

    private boolean checkGPSIsOpen() {
        LocationManager locationManager
                = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        // A missing LocationManager counts as GPS off, which leads to the settings dialog.
        if (locationManager == null)
            return false;
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    private void openGpsHintDialog() {
        // Not cancelable, so a button must be pressed. Cancel only closes the dialog, while
        // settings returns through request code 2.
        new AlertDialog.Builder(this).setTitle("提示").setMessage("GPS定位未开放")
                .setNegativeButton(R.string.tv_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setPositiveButton(R.string.tv_settings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent, 2);
                    }
                }).setCancelable(false).show();
    }

    private boolean isBluetoothEnabled() {
        // Does not fetch the adapter, so it reports false until judgeBluetoothAvailable has stored
        // one.
        return mBluetoothAdapter != null && mBluetoothAdapter.isEnabled();
    }

    /**
     * 初始化蓝牙相关，蓝牙未开启时请求开启
     */
    private boolean judgeBluetoothAvailable() {
        // Caches the manager and adapter on first call. When the adapter is null or off, it starts
        // the enable request with code 3 and returns false, so callers wait for onActivityResult
        // instead of searching.
        if (mBluetoothManager == null) {
            mBluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        }
        if (mBluetoothAdapter == null) {
            mBluetoothAdapter = mBluetoothManager.getAdapter();
        }
        if (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled()) {
            return true;
        } else {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, 3);
            return false;
        }
    }
}
