package com.cytefen.thinkride.sdk.imp;

/**
 * Scan callbacks and device info listeners come in add/remove pairs. The other three listeners
 * have only a setter, with no matching remove.
 */
public interface ISQInterface {
    /**
     * 添加设备信息监听器
     *
     * @param listener 设备信息监听器
     */
    void addSQDeviceInfoListener(SQDeviceInfoListener listener);

    /**
     * 移除设备信息监听器
     *
     * @param listener 设备信息监听器
     */
    void removeSQDeviceInfoListener(SQDeviceInfoListener listener);

    /**
     * 添加蓝牙扫描回调监听器
     * @param callback 蓝牙扫描回调监听器
     */
    void addSQBleScanCallback(SQBleScanCallback callback);

    /**
     * 移除蓝牙扫描回调监听器
     * @param callback 蓝牙扫描回调监听器
     */
    void removeSQBleScanCallback(SQBleScanCallback callback);

    /**
     * 设置wifi链接监听器
     *
     * @param listener wifi链接监听器
     */
    void setSQWifiConnectListener(SQWifiConnectListener listener);

    /**
     * 设置用户 Token 无效监听器
     *
     * @param listener 用户 Token 无效监听器
     */
    void setSQUserTokenInvalidityListener(SQUserTokenInvalidityListener listener);

    /**
     * 设置切换对应部分功能可见性监听器
     *
     * @param listener 切换对应部分功能可见性监听器
     */
    void setSQFunctionOptionChangeListener(SQFunctionOptionChangeListener listener);

}
