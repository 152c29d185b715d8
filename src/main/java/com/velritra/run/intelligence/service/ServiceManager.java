/*
 * Keeps one process-wide holder of the Application and uses it to start and stop three background
 * services: BLE scanning, BLE connection and location. init must run once before getInstance. Each
 * start and stop first asks ServiceUtils whether that service is running, so repeated calls send
 * no extra intents.
 */
package com.velritra.run.intelligence.service;

import android.app.Application;
import android.content.Intent;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.velritra.run.intelligence.ble.BleConnectService;
import com.velritra.run.intelligence.ble.BleScanService;
import com.velritra.run.intelligence.location.MyLocationService;

/**
 * 服务管理器
 */
public class ServiceManager {
    private static final String TAG = "ServiceManager";
    /**
     * The Application context, so service intents do not depend on any Activity's lifecycle.
     */
    private Application application;
    /**
     * Set only by init; while it is null, getInstance throws.
     */
    private static ServiceManager instance;
    // 懒汉式
    private ServiceManager(Application application) {
        this.application = application;
    }

    /**
     * Only the first call creates the instance; later calls return it and ignore their argument.
     */
    public static ServiceManager init(Application a) {
        if(instance==null){
            instance = new ServiceManager(a);
        }
        return instance;
    }

    /**
     * Throws RuntimeException if init has not run yet.
     */
    public static ServiceManager getInstance() {
        if(instance==null){
            throw new RuntimeException("首次使用必须先初始化");
        }
        return instance;
    }

    /**
     * 检测蓝牙扫描服务是否运行
     */
    public boolean isBleScanServiceRunning(){
        return ServiceUtils.isServiceRunning(BleScanService.class);
    }

    /**
     * 启动蓝牙扫描服务
     */
    public void startBleScanService(){
        // Skipped when the service is already running, so a live service gets no second start
        // intent and no repeated onStartCommand.
        if(!isBleScanServiceRunning()){
            application.startService(new Intent(application,BleScanService.class));
        }
    }

    /**
     * 停止蓝牙扫描服务
     */
    public void stopBleScanService(){
        // The stop intent is sent only if the service is reported running; otherwise nothing
        // happens.
        if(isBleScanServiceRunning()){
            application.stopService(new Intent(application,BleScanService.class));
        }
    }

    /**
     * 检测蓝牙连接服务是否运行
     */
    public boolean isBleConnectServiceRunning(){
        return ServiceUtils.isServiceRunning(BleConnectService.class);
    }

    /**
     * 启动蓝牙连接服务
     */
    public void startBleConnectService(){
        if(!isBleConnectServiceRunning()){
            LogUtils.d(TAG,"蓝牙连接服务启动中...");
            application.startService(new Intent(application,BleConnectService.class));
        }
    }

    /**
     * 停止蓝牙连接服务
     */
    public void stopBleConnectService(){
        if(isBleConnectServiceRunning()){
            LogUtils.d(TAG,"蓝牙连接服务停止中...");
            application.stopService(new Intent(application,BleConnectService.class));
        }
    }

    /**
     * 检测定位服务是否运行
     */
    public boolean isMyLocationServiceRunning(){
        return ServiceUtils.isServiceRunning(MyLocationService.class);
    }

    /**
     * 启动定位服务
     */
    public void startMyLocationService(){
        if(!isMyLocationServiceRunning()){
            LogUtils.d(TAG,"定位服务启动中...");
            application.startService(new Intent(application,MyLocationService.class));
        }
    }

    /**
     * 停止定位服务
     */
    public void stopMyLocationService(){
        if(isMyLocationServiceRunning()){
            LogUtils.d(TAG,"定位服务停止中...");
            application.stopService(new Intent(application,MyLocationService.class));
        }
    }
}
