/*
 * Runs the checked Wi-Fi connection flow for one SSID. It stops early when permissions are
 * missing, when Wi-Fi is disabled or when the device is already on the target network. Otherwise
 * it clears saved configurations for that SSID and hands off to a connection method chosen by
 * Android version. Every listener notification is dispatched on the main thread. The result is
 * true for an existing connection, and otherwise it is whatever the chosen method returns.
 */
package com.velritra.run.intelligence.yyota

import android.os.Build
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun connectToWifiWithScanBlock(
    ssid: String,
    manager: WifiConnectionManager,
    password: String,
    listener: WifiConnectionManager.WifiConnectionListener?
): Boolean {
    Log.d("WifiConnectionManager", "========== 开始WiFi连接（带扫描） ==========")
    Log.d("WifiConnectionManager", "目标SSID: $ssid")
    Log.d("WifiConnectionManager", "Android版本: ${Build.VERSION.SDK_INT}")
    
    // 检查权限
    if (!manager.hasAllWifiPermissions()) {
        // The message names the permission that the running version needs: nearby devices on API
        // 33 and above, location on API 29 to 32.
        val errorMessage = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> 
                "缺少必要的WiFi权限，请授予附近设备权限"
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> 
                "缺少必要的WiFi权限，请授予位置权限"
            else -> "缺少必要的WiFi权限"
        }
        withContext(Dispatchers.Main) { ScanFailedNotifier(listener, errorMessage).dispatch() }
        return false
    }
    
    // 检查WiFi是否开启
    if (!manager.isWifiEnabled()) {
        withContext(Dispatchers.Main) { WifiDisabledNotifier(listener).dispatch() }
        // This opens system settings after reporting and still returns false, so the caller has to
        // retry once Wi-Fi is on.
        manager.openWifiSettings()
        return false
    }
    
    // 检查是否已经连接到目标WiFi
    if (manager.isWifiConnectedEnhanced(ssid)) {
        Log.i("WifiConnectionManager", "已经连接到目标WiFi: $ssid")
        withContext(Dispatchers.Main) { ScanConnectedNotifier(listener, ssid).dispatch() }
        return true
    }
    
    // 开始连接过程
    withContext(Dispatchers.Main) { ScanConnectingNotifier(listener, ssid).dispatch() }
    
    // 清理已存在的配置
    manager.cleanupAllWifiConfigs(ssid)
    
    // 检查设备制造商是否为小米（结果未使用）
    val manufacturer = Build.MANUFACTURER.lowercase()
    val isXiaomi = manufacturer.contains("xiaomi")
    
    // 根据Android版本选择连接方式
    return when {
        // The branches are checked newest first, so API 33 takes this branch even though it also
        // meets the Q condition below.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> { // Android 13+ (API 33+)
            Log.d("WifiConnectionManager", "Android 13+ 使用专用连接方式")
            manager.connectToWifiAndroid13Plus(ssid, password, listener)
        }
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> { // Android 10+ (API 29+)
            Log.d("WifiConnectionManager", "Android 10-12 使用 WifiNetworkSpecifier/Suggestion")
            // Android 10-12使用WifiNetworkSpecifier
            manager.connectToWifiWithSpecifier(ssid, password, listener)
        }
        else -> { // Android 9及以下
            Log.d("WifiConnectionManager", "Android 9及以下，使用传统方式")
            manager.connectToWifiLegacy(ssid, password, listener)
        }
    }
}
