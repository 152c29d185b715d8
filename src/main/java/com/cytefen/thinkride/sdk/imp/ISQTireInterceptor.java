package com.cytefen.thinkride.sdk.imp;

/**
 * 胎压扫描拦截器：普通扫描开始时暂停胎压扫描，结束后恢复
 */
public interface ISQTireInterceptor {
    void onStartScanTire();

    void onStopScanTire();
}
