/*
 * Abstract base for a bound Android service that also binds out to another service chosen by the
 * subclass. On creation it runs subclass setup and then subclass work. On every start command it
 * moves itself to the foreground using the app's shared notification id. The subclass supplies the
 * binder given to clients, the target class for bindRemoteService, and callbacks for when the
 * remote binder arrives or drops. Teardown cancels the notification before calling onRelease
 * through release, while stopService unbinds the shared connection before onStopping and the
 * platform stop.
 */
package com.cytefen.thinkride.ft.process.base;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

import com.pelnorex.thinkride.util.LogWrapper;
import com.cytefen.thinkride.sdk.SQSdk;
import com.cytefen.thinkride.util.AppUtil;

import unnamed.ThinkRideApp;

public abstract class SqProcessService extends Service {

    public static final String TAG = SqProcessService.class.getSimpleName();

    /**
     * 远程服务连接
     */
    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LogWrapper.e(getTag(), "onServiceConnected 包名：" + name.getPackageName());
            LogWrapper.e(getTag(), "onServiceConnected 类名：" + name.getClassName());
            // Hands the remote binder to the subclass. This only fires after bindRemoteService has
            // asked the platform to bind through this same connection object.
            onBinderConnected(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // The platform calls this when the bound service's process is lost, not when this side
            // calls unbindService.
            onRemoteDisconnected();
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return createBinder();
    }

    public abstract IBinder createBinder();

    public abstract void onBinderConnected(IBinder service);

    public abstract void onRemoteDisconnected();

    @Override
    public void onCreate() {
        super.onCreate();
        SQSdk.log("srvcice onCreate "+TAG);
        LogWrapper.e(getTag(), "启动服务::进程");
        // initComponents runs before startWork, so work started by the subclass can rely on the
        // components it set up.
        initComponents();
        startWork();
    }


    @Override
    public void onDestroy() {
        // The shared notification is cancelled first, before the platform teardown and before the
        // subclass releases its resources.
        AppUtil.cancelNotification(this.getApplicationContext(),ThinkRideApp.notificationId);
        super.onDestroy();
        LogWrapper.e("服务关闭：" + this.getClass().getSimpleName());
        // Any exception from the subclass's onRelease is printed and swallowed, so a failed
        // release does not crash service destruction.
        try {
            release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Foreground promotion is repeated on every start request, not only the first, reusing the
        // same notification id each time.
        startForegroundNotification();
        return super.onStartCommand(intent, flags, startId);
    }

    public final void startForegroundNotification(){
        try {
            // On SDK 30 and above the connected-device foreground type is passed; older versions
            // use the two-argument overload without a type.
            if(Build.VERSION.SDK_INT>=30){
                startForeground( ThinkRideApp.notificationId, ThinkRideApp.getInstance().buildNotification(),ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE);
            }else{
                startForeground( ThinkRideApp.notificationId, ThinkRideApp.getInstance().buildNotification());
            }
        }catch (Exception err){
            // Any failure to go foreground is only logged, so onStartCommand still returns the
            // default start mode.
            SQSdk.log("srvcice onCreate  err"+err.toString());
        }
    }

    @Override
    public boolean stopService(Intent name) {
        try {
            // unbindService throws if this connection was never bound. That is ignored here so
            // onStopping and super.stopService still run.
            if (serviceConnection != null) {
                try {
                    // Unbinds the same connection that bindRemoteService registered.
                    unbindService(serviceConnection);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
            onStopping();
            return super.stopService(name);
        } catch (Exception e) {
            e.printStackTrace();
            // If onStopping or the platform stop throws, the error is printed and true is reported
            // instead of the platform's result.
            return true;
        }
    }


    /**
     * 初始化组件
     */
    public abstract void initComponents();

    /**
     * 停止服务/远程监听线程
     */
    public void onStopping() {

    }

    /**
     * 关闭/释放服务
     */
    public abstract void onRelease();

    /**
     * 初始化服务内容 自行完成
     */
    public abstract void startWork();

    /**
     * 绑定远程服务
     */
    public void bindRemoteService() {
        LogWrapper.e(TAG, "===========+>>> bindRemoteService");
        Intent mIntent = new Intent(this, getServiceClass());
        // BIND_AUTO_CREATE makes the platform create the target service if it is not already
        // running. Results arrive later on serviceConnection.
        bindService(mIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    public abstract Class<?> getServiceClass();

    public void release() {
        onRelease();
    }

    /**
     * TAG is built from SqProcessService.class, so every subclass gets the same tag,
     * "SqProcessService", and not its own class name.
     */
    public static String getTag() {
        return TAG;
    }
}
