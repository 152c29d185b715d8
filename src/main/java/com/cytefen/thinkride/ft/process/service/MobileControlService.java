/*
 * Runs the mobile-side service that pairs with WifiControlService. startMobileService launches it
 * only when Wi-Fi and location permissions are granted, and startWork then starts the Wi-Fi
 * service with this process id. When the peer binder arrives, onBinderConnected wraps it as
 * SqWifiInterface. createMsgCenter then builds a MobileMsgCenter from the local
 * MobileControlCallback and that remote interface, and hands it to the device, DVR, projection,
 * OTA and log singletons. The static ready callback runs after that wiring, and onRelease drops
 * both binders and stops both services.
 */
package com.cytefen.thinkride.ft.process.service;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;

import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.permission.SQPermissionUtil;
import com.cytefen.thinkride.ft.ota.DeviceWrapper;
import com.cytefen.thinkride.ft.process.base.SqProcessService;
import com.cytefen.thinkride.ft.process.mobile.dvr.DvrWrapper;
import com.cytefen.thinkride.sdk.SQSdk;
import com.cytefen.thinkride.util.AppUtil;
import com.cytefen.thinkride.util.PermissionHelper;

import unnamed.LogRecordApiClient;
import unnamed.LogManager;
import unnamed.MobileControlCallback;
import unnamed.OtaManager;
import unnamed.ProjectionConnectionManager;
import unnamed.MobileMsgCenter;
import unnamed.SqWifiInterface;

public class MobileControlService extends SqProcessService {

    /**
     * The wifi binder interface
     */
    public SqWifiInterface wifiController;

    /**
     * Local AIDL object returned by createBinder; it is built in initComponents, so it is null
     * before that and again after onRelease.
     */
    public MobileControlCallback binder;

    public MobileMsgCenter msgCenter;

    /**
     * Static, so every instance in this process shares it and it outlives a service instance; it
     * runs on each peer connection and is not cleared after running.
     */
    public static Runnable onReadyCallback;

    @Override
    public void initComponents() {
        SQSdk.log("srvcice createLocalInterface  new MobileController MobileControlService");
        LogManager.getInstance().log("mobile", "创建移动服务AIDL对象");
        binder = new MobileControlCallback(this);
    }

    @Override
    public Class<?> getServiceClass() {
        LogManager.getInstance().log("mobile", "移动服务已启动，开始绑定WIFI服务");
        return WifiControlService.class;
    }

    @Override
    public void startWork() {
        SQSdk.log("onServiceStartComplete " + getClass().getSimpleName() + "  " + AppUtil.getCurrentProcessName());
        try {
            // Passes this process id so the Wi-Fi service can store it as mainProcessPid; failures
            // are logged and uploaded, not rethrown.
            WifiControlService.startWifiService(MobileControlService.this, android.os.Process.myPid());
        } catch (Exception e) {
            SQSdk.log("onServiceStartComplete err " + getClass().getSimpleName() + "  " + e.toString());
            LogRecordApiClient.uploadLog(e.toString());
        }
    }

    @Override
    public IBinder createBinder() {
        LogManager.getInstance().log("mobile", "发送移动服务AIDL对象给远程");
        return binder;
    }

    public void createMsgCenter() {
        SQSdk.log("createMsgCenter MobileControlService");
        // wifiController must already be set, since the message center is built from both the
        // local binder and the remote interface; onBinderConnected assigns it before calling this.
        msgCenter = new MobileMsgCenter(binder, wifiController);
        binder.setListener(msgCenter);
        DeviceWrapper.INSTANCE.setMobileMsgCenter(msgCenter);
        DvrWrapper.getInstance().setMobileMsgCenter(msgCenter);
        ProjectionConnectionManager.getInstance().setMsgCenter(msgCenter);
        OtaManager.getInstance().setTransport(msgCenter);
        LogManager.getInstance().setListener(msgCenter);
    }

    /**
     * 启动手机服务
     */
    public static void startMobileService(Context context) {
        // Returns early when the service is already running, so repeated calls do not send a
        // second start intent.
        boolean isServiceRunning = AppUtil.isServiceRunning(context, MobileControlService.class);
        if (isServiceRunning) {
            SQSdk.log("startWifiProcess wifi isServiceRunning MobileControlService");
            return;
        }
        String[] permissions = PermissionHelper.getWIFIPermissions();
        boolean wifiPermission = SQPermissionUtil.isGranted(context, permissions);
        boolean locationPermission = PermissionHelper.hashLocationPermission(context);
        SQSdk.log("startWifiProcess wifi wifiPermission:" + wifiPermission + "  locationPermission:" + locationPermission + " MobileControlService");
        // Without both permission groups nothing is started and only the end log line is written.
        if (wifiPermission && locationPermission) {
            LogManager.getInstance().log("mobile", "开始启动移动服务");
            Intent intent = new Intent(context, MobileControlService.class);
            // From Android 8.0 (API 26) a service started from the background must use
            // startForegroundService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        }
        SQSdk.log("startWifiProcess wifi start end MobileControlService");
    }

    @Override
    public void onRelease() {
        // 恢复所有状态
        wifiController = null;
        binder = null;

        // Requests the peer stop first, then this service itself.
        AppUtil.stopService(getApplicationContext(), WifiControlService.class);
        AppUtil.stopService(getApplicationContext(), MobileControlService.class);
    }

    @Override
    public void onBinderConnected(IBinder binder) {
        LogManager.getInstance().log("mobile", "移动服务绑定WIFI服务已完成");
        wifiController = SqWifiInterface.Stub.asInterface(binder);
        // The message center is rebuilt on every connection, replacing the previous one in each
        // singleton it was registered with.
        createMsgCenter();
        // Uses the field, not the parameter of the same name, which holds the remote binder.
        MobileControlService.this.binder.reset();

        if (onReadyCallback != null) {
            onReadyCallback.run();
        }

        try {
            // Remote call made after the ready callback has run; a RemoteException is only
            // printed.
            LogWrapper.e(getClass().getSimpleName(), wifiController.getDeviceInfo());
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }

    public static void setReadyCallback(Runnable callback) {
        onReadyCallback = callback;
    }

    public static Runnable getReadyCallback() {
        return onReadyCallback;
    }

    @Override
    public void onRemoteDisconnected() {
        wifiController = null;
    }
}
