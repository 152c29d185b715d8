/*
 * Connects the device to a named Wi-Fi network and reports progress and results to an optional
 * listener on the main dispatcher. It returns false early if permissions are missing or Wi-Fi is
 * off. It returns true at once if the device is already on the target network. Otherwise it clears
 * configs for the SSID and picks a connect method by API level. If that method reports failure, it
 * checks the live connection again before returning.
 */
package com.velritra.run.intelligence.yyota

import android.os.Build
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun WifiConnectionManager.connectToWifiDirectFlow(
    ssid: String,
    password: String,
    listener: WifiConnectionManager.WifiConnectionListener?,
): Boolean {
    Log.d("WifiConnectionManager", "========== 开始WiFi连接（直接连接） ==========")
    Log.d("WifiConnectionManager", "目标SSID: $ssid")
    // The failure message names the permission that the API level needs: nearby devices from 13
    // on, location from 10 to 12.
    if (!hasAllWifiPermissions()) {
        val errorMsg = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
                "缺少必要的WiFi权限，请授予附近设备权限"
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ->
                "缺少必要的WiFi权限，请授予位置权限"
            else -> "缺少必要的WiFi权限"
        }
        withContext(Dispatchers.Main) { notifyWifiDirectFailed(listener, errorMsg) }
        return false
    }
    if (!wifiManager.isWifiEnabled) {
        withContext(Dispatchers.Main) { notifyWifiDisabled(listener) }
        // The settings screen opens after the listener is told, but this call still returns false;
        // turning Wi-Fi on does not resume it.
        openWifiSettings()
        return false
    }
    if (isWifiConnectedEnhanced(ssid)) {
        Log.i("WifiConnectionManager", "已经连接到目标WiFi: $ssid")
        withContext(Dispatchers.Main) { notifyWifiDirectConnected(listener, ssid) }
        return true
    }
    withContext(Dispatchers.Main) { notifyWifiDirectConnecting(listener, ssid) }
    // Runs after the connecting notice and before every connect method, whatever the API level.
    cleanupAllWifiConfigs(ssid)
    val connected = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
            Log.d("WifiConnectionManager", "Android 13+，使用 WifiNetworkSpecifier")
            connectToWifiWithSpecifier(ssid, password, listener)
        }
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
            Log.d("WifiConnectionManager", "Android 10-12，使用 WifiNetworkSuggestion")
            connectToWifiWithSuggestion(ssid, password, listener)
        }
        else -> {
            Log.d("WifiConnectionManager", "Android 9及以下，使用传统方式")
            connectToWifiLegacy(ssid, password, listener)
        }
    }
    // The attempt may report failure although the device did join the network
    if (!connected && isWifiConnectedEnhanced(ssid)) {
        Log.i("WifiConnectionManager", "设备实际上已经连接到目标WiFi: $ssid")
        withContext(Dispatchers.Main) { notifyWifiDirectConnected(listener, ssid) }
        return true
    }
    return connected
}
