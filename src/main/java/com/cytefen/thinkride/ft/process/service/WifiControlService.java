/*
 * Runs the Wi-Fi-side service that pairs with MobileControlService. It is started with the mobile
 * process id, which onStartCommand stores once and passes to WifiNetworkManager.setNetworkType.
 * startWork binds to the mobile service, and onBinderConnected wraps the returned binder as
 * SqMobileInterface. createMsgCenter then links the local WifiController, the remote interface and
 * DvrHelper, and creates the port controllers. onRelease clears the callback, closes the message
 * center, stops both services and kills its own process.
 */
package com.cytefen.thinkride.ft.process.service;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;

import com.pelnorex.thinkride.util.LogWrapper;
import com.cytefen.thinkride.ft.process.base.SqProcessService;
import com.cytefen.thinkride.sdk.SQSdk;
import com.cytefen.thinkride.util.AppUtil;

import unnamed.DvrHelper;
import unnamed.DvrMessageHandler;
import unnamed.LogManager;
import unnamed.SqMobileInterface;
import unnamed.WifiController;
import unnamed.WifiMsgCenter;
import unnamed.WifiNetworkManager;

public class WifiControlService extends SqProcessService {

    /**
     * -1 means not yet read from a start intent; 0 is set by onStopping or when the extra is
     * absent.
     */
    public int mainPid = -1;

    /**
     * The mobile binder interface.
     */
    public SqMobileInterface mobileController;

    /**
     * The wifi control binder.
     */
    public WifiController binder;

    /**
     * The binder object's callback.
     */
    public WifiMsgCenter msgCenter;


    /**
     * 启动WIFI服务
     */
    public static void startWifiService(Context context, int mainPid) {
        boolean isServiceRunning = AppUtil.isServiceRunning(context, WifiControlService.class);
        if (isServiceRunning) {
            return;
        }
        SQSdk.log("准备开启wifi服务====>>>");
        LogManager.getInstance().log("wifi", "开始启动WIFI服务");
        try {
            Intent intent = new Intent(context, WifiControlService.class);
            // This key must match the one read in onStartCommand.
            intent.putExtra("mainProcessPid", mainPid);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        } catch (Exception e) {
            SQSdk.log("wifi服务启动失败 " + e.toString());
        }
    }


    @Override
    public void initComponents() {
        WifiNetworkManager.setAppContext(this);
        binder = new WifiController();
    }

    @Override
    public Class<?> getServiceClass() {
        return MobileControlService.class;
    }

    @Override
    public void startWork() {
        LogManager.getInstance().log("mobile", "WIFI服务已启动，开始绑定移动服务");
        LogWrapper.e("WifiControlService","WIFI服务已启动，开始绑定移动服务 ==============>>>");
        bindRemoteService();
    }

    @Override
    public void onRelease() {
        // 清理所有缓存状态
        binder.clearCallback();
        mobileController = null;
        binder = null;

        // msgCenter exists only after the mobile binder has connected, so onStopping is skipped
        // before that.
        if (msgCenter != null) {
            onStopping();
        }

        AppUtil.stopService(getApplicationContext(), WifiControlService.class);
        AppUtil.stopService(getApplicationContext(), MobileControlService.class);
        // Ends this process right after requesting both stops.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public void createMsgCenter() {
        msgCenter = new WifiMsgCenter(binder, mobileController);
        // Registers the center as the binder's callback so incoming calls reach it; onRelease
        // undoes this with clearCallback.
        binder.setCallback(msgCenter);

        LogWrapper.e("WifiControlService","创建wifi消息中心::" + msgCenter);

        DvrHelper.getInstance().setConnection(msgCenter);
        DvrHelper.getInstance().setHandler(new DvrMessageHandler());

        // Port controllers are created last, after DvrHelper has both its connection and its
        // handler.
        msgCenter.createPortControllers();
    }

    @Override
    public void onStopping() {
        mainPid = 0;
        msgCenter.close();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        if (intent != null) {
            // Only the first intent sets the pid: a start with 1234 followed by one with 5678
            // keeps 1234. After onStopping the value is 0, so it is not read again.
            if (mainPid == -1) {
                mainPid = intent.getIntExtra("mainProcessPid", 0);
            }
        }

        // Runs on every start command, including one with a null intent, using the stored pid.
        WifiNetworkManager.setNetworkType(mainPid);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onBinderConnected(IBinder binder) {
        LogManager.getInstance().log("wifi", "WIFI绑定移动服务已完成");
        mobileController = SqMobileInterface.Stub.asInterface(binder);
        createMsgCenter();
        try {
            String info = mobileController.getInfo();
            LogWrapper.e(getClass().getSimpleName(), info);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRemoteDisconnected() {
        mobileController = null;
    }

    @Override
    public IBinder createBinder() {
        return binder;
    }

}
