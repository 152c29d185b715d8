package com.cytefen.thinkride.sdk.imp;

import android.bluetooth.le.ScanResult;

import java.util.HashSet;

/**
 * 蓝牙扫描相关接口
 */
public interface ISQBle {
    //添加扫描过滤的服务UUID
    void addScanFilterServiceUuid(String scanFilterServiceUuid);

    HashSet<String> getScanFilterServiceUuids();

    //开始扫描
    void startBleScan();

    //停止扫描，返回是否执行了停止
    boolean stopBleScan(boolean scanCar);

    void onScanResult(int callbackType, ScanResult result);

    int getSQBleScanMode();

    //设置扫描模式
    void setSQBleScanMode(int sqBleScanMode);

    void setSQTireInterceptor(ISQTireInterceptor tireInterceptor);

    ISQTireInterceptor getSQTireInterceptor();

    boolean isManualFilteringScanResult();

    //是否手动过滤扫描结果
    void seManualFilteringScanResult(boolean manual);
}
