/*
 * Receives Wi-Fi connection events for one target network and turns each one into status text,
 * logs, toasts or an error dialog on the activity. Each callback first checks whether it is
 * running on the main looper. If it is, it updates the views directly. Otherwise it posts a
 * Runnable named for the event to the activity's handler, because views, toasts and dialogs must
 * be touched from the UI thread. On success it also fills the device IP and resets the retry
 * counter.
 */
package com.velritra.run.intelligence.yyota

import android.os.Looper
import android.widget.Toast

/**
 * WiFi连接监听器实现
 */
class WifiConnectionResultListener(
    private val activity: OTAUpdateActivity,
    private val targetSsid: String
) : com.velritra.run.intelligence.yyota.WifiConnectionManager.WifiConnectionListener {
    
    override fun onConnecting(ssid: String) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            activity.updateWiFiStatus("正在连接: $ssid")
            activity.logInfo("WiFi连接中: $ssid")
        } else {
            activity.handler.post(WifiConnectingRunnable(activity, ssid))
        }
    }
    
    override fun onConnected(ssid: String) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            activity.updateWiFiStatus("已连接: $ssid")
            
            // Either missing connection info or an address that formats to null gives the unknown
            // placeholder.
            val ip = activity.wifiConnectionManager.getCurrentWifiInfo()?.let { info ->
                activity.wifiConnectionManager.formatIpAddress(info.ipAddress) ?: "未知"
            } ?: "未知"
            
            Toast.makeText(
                activity,
                "WiFi连接成功\nSSID: $ssid\nIP: $ip",
                Toast.LENGTH_LONG
            ).show()
            
            activity.logInfo("WiFi连接成功: $ssid, IP: $ip")
            
            if (ip.startsWith("192.168.")) {
                val parts = ip.split(".")
                if (parts.size == 4) {
                    val deviceIp = "${parts[0]}.${parts[1]}.${parts[2]}.1"
                    activity.etDeviceIp.setText(deviceIp)
                    activity.logInfo("自动填入设备IP: $deviceIp")
                }
            }
            
            activity.wifiConnectRetryCount = 0
        } else {
            activity.handler.post(WifiConnectedRunnable(activity, ssid))
        }
    }
    
    override fun onFailed(error: String) {
        // The SSID comes from the constructor because onFailed receives only the error text, and
        // the error dialog needs the network name.
        val targetSsid = this.targetSsid
        if (Looper.myLooper() == Looper.getMainLooper()) {
            activity.updateWiFiStatus("连接失败: $error")
            Toast.makeText(
                activity,
                "WiFi连接失败\n$error\n\n请尝试手动连接",
                Toast.LENGTH_LONG
            ).show()
            activity.logError("WiFi连接失败: $error")
            activity.showWifiErrorDialog(targetSsid, error)
        } else {
            activity.handler.post(WifiFailedRunnable(activity, error, targetSsid))
        }
    }
    
    override fun onDisconnected(ssid: String) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            activity.updateWiFiStatus("连接断开: $ssid")
            activity.logWarning("WiFi连接断开: $ssid")
        } else {
            activity.handler.post(WifiDisconnectedRunnable(activity, ssid))
        }
    }
}
