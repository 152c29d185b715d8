/*
 * Starts a Bluetooth LE foreground service only when it is not already running and the BLE and
 * location permission checks pass. onStartCommand creates a BleScanManager once, with one
 * tire-pressure listener, registers this instance with the ConnectHelper singleton and promotes
 * the service to the foreground. onDestroy undoes this: it cancels the notification, shuts the
 * manager down and clears the ConnectHelper reference. The four enqueue methods forward a callback
 * to the manager's scan or tire-pressure listener lists, and do nothing while the manager is null.
 */
package com.cytefen.thinkride.ft.bluetooth.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.permission.SQPermissionUtil;
import com.cytefen.thinkride.util.AppUtil;
import com.cytefen.thinkride.util.PermissionHelper;

import unnamed.LeScanCallback;
import unnamed.BleScanManager;
import unnamed.TireDataReceiver;
import unnamed.TireScanCallback;
import unnamed.ThinkRideApp;
import unnamed.ConnectHelper;

/**
 * Foreground service that owns the BLE scanner and registers itself with ConnectHelper while it
 * runs.
 */
public class BleService extends Service {

    /**
     * Returns without starting anything if the service is already running or either permission
     * check fails, so callers may invoke it repeatedly.
     */
    public static void start(Context context) {
        if (AppUtil.isServiceRunning(context, BleService.class)) {
            return;
        }

        if (!SQPermissionUtil.isGranted(context, PermissionHelper.getBlePermissions()) || !PermissionHelper.hashLocationPermission(context)) {
            return;
        }

        Intent intent = new Intent(context, BleService.class);
        try {
            // From O onward a start must go through startForegroundService, which requires the
            // service to call startForeground soon afterwards; onStartCommand does this through
            // showForegroundNotification.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        } catch (Exception e) {
            // Exceptions from the start call are printed and swallowed, so start never propagates
            // them to the caller.
            e.printStackTrace();
        }
    }

    /**
     * Null until the first onStartCommand and null again after onDestroy; each enqueue method
     * checks it before use.
     */
    public BleScanManager bleManager;


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogWrapper.e("BleService", "启动服务::蓝牙");
    }

    @Override
    public void onDestroy() {
        AppUtil.cancelNotification(this.getApplicationContext(), ThinkRideApp.notificationId);
        LogWrapper.e("BleService", "onDestroy");
        if (null != bleManager) {
            // Shut the manager down and drop the reference, so later enqueue calls on this
            // instance return early.
            bleManager.shutdown();
            bleManager = null;
        }
        AppUtil.stopService(this.getApplicationContext(), BleService.class);
        // Clearing the singleton's reference stops other code from reaching this destroyed
        // instance through ConnectHelper.
        ConnectHelper.getInstance().setBleService(null);
        super.onDestroy();
    }

    public final void showForegroundNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On R and later the connected-device foreground type is passed. Earlier versions use
            // the two-argument form. Both use the notification id that onDestroy cancels.
            startForeground(ThinkRideApp.notificationId, ThinkRideApp.getInstance().buildNotification(), ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE);
        } else {
            startForeground(ThinkRideApp.notificationId, ThinkRideApp.getInstance().buildNotification());
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // This guard means repeated start commands reuse one manager and do not register the tire
        // listener a second time.
        if (null == bleManager) {
            bleManager = new BleScanManager(this);

            //添加胎压监听器
            bleManager.addTpmsListener(new TireScanCallback(1, new TireDataReceiver()));
        }
        // Registers only when no service is set, so an instance already held by ConnectHelper is
        // left in place.
        if (null == ConnectHelper.getInstance().getBleService()) {
            ConnectHelper.getInstance().setBleService(this);
        }
        // Runs on every start command, which meets the startForegroundService requirement on each
        // start.
        showForegroundNotification();
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Removes the callback from the manager's scan listeners.
     */
    public void enqueueWrite(LeScanCallback callback) {
        if (null == bleManager) {
            return;
        }
        bleManager.removeScanListener(callback);
    }

    /**
     * Removes the callback from the manager's tire-pressure listeners.
     */
    public void enqueueRead(LeScanCallback callback) {
        if (null == bleManager) {
            return;
        }
        bleManager.removeTpmsListener(callback);
    }

    /**
     * Adds the callback to the manager's tire-pressure listeners.
     */
    public void enqueueNotify(LeScanCallback callback) {
        if (null == bleManager) {
            return;
        }
        bleManager.addTpmsListener(callback);
    }

    /**
     * Adds the callback to the manager's scan listeners.
     */
    public void enqueueCommand(LeScanCallback callback) {
        if (null == bleManager) {
            return;
        }
        bleManager.addScanListener(callback);
    }

    public BleScanManager getBleManager() {
        return this.bleManager;
    }
}
