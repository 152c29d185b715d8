/*
 * Wi-Fi connection listener that passes each connection event to the activity's status line, log
 * and toasts. Every callback first checks whether it runs on the main looper: if so it updates the
 * views directly, otherwise it posts the matching runnable to the activity's handler so view work
 * stays on the main thread. On success it may prefill the device IP and clears the activity's
 * retry counter; on failure it opens an error dialog for the SSID given at construction.
 */
package com.velritra.run.intelligence.yyota

import android.os.Looper
import android.widget.Toast

internal class DirectWifiListener(
    private val activity: OTAUpdateActivity,
    private val targetSsid: String
) : WifiConnectionManager.WifiConnectionListener {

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
            val wifiInfo = activity.wifiConnectionManager.getCurrentWifiInfo()
            // With no Wi-Fi info or no IP this falls back to the text 未知, which then fails the
            // prefix check below and skips the IP prefill.
            val ipAddress = wifiInfo?.ipAddress?.let { activity.wifiConnectionManager.formatIpAddress(it) } ?: "未知"
            Toast.makeText(activity, "WiFi连接成功\nSSID: $ssid\nIP: $ipAddress", Toast.LENGTH_LONG).show()
            activity.logInfo("WiFi连接成功: $ssid, IP: $ipAddress")
            // On a 192.168.x.x network the device is taken to be the x.x.x.1 gateway
            if (ipAddress.startsWith("192.168.")) {
                val parts = ipAddress.split(".")
                if (parts.size == 4) {
                    val deviceIp = "${parts[0]}.${parts[1]}.${parts[2]}.1"
                    activity.etDeviceIp.setText(deviceIp)
                    activity.logInfo("自动填入设备IP: $deviceIp")
                }
            }
            // Cleared only on success; failure and disconnect callbacks leave the count unchanged.
            activity.wifiConnectRetryCount = 0
        } else {
            activity.handler.post(WifiConnectedRunnable(activity, ssid))
        }
    }

    override fun onFailed(error: String) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            activity.updateWiFiStatus("连接失败: $error")
            Toast.makeText(activity, "WiFi连接失败\n$error\n\n请尝试手动连接", Toast.LENGTH_LONG).show()
            activity.logError("WiFi连接失败: $error")
            // The dialog uses the SSID passed to the constructor, since this callback receives
            // only the error text.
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
