/*
 * Runnable form of the connected step. It updates the WiFi status, shows a toast and a log line
 * with the current IP, fills the device IP field for 192.168 networks and resets the activity's
 * retry counter.
 */
package com.velritra.run.intelligence.yyota.ownner

import android.widget.Toast

/**
 * WiFi直接连接-成功Runnable
 */
class DirectConnectConnectedRunnable(
    private val activity: OwnnerOTAUpdateActivity,
    private val ssid: String
) : Runnable {
    override fun run() {
        activity.updateWiFiStatus("已连接: $ssid")
        val currentWifiInfo = activity.wifiConnectionManager.getCurrentWifiInfo()
        // A missing WiFi info or IP gives "未知", which fails the 192.168 check and leaves the
        // device IP field unchanged.
        val ipAddress = currentWifiInfo?.ipAddress?.let { activity.wifiConnectionManager.formatIpAddress(it) } ?: "未知"
        Toast.makeText(
            activity,
            "WiFi连接成功\nSSID: $ssid\nIP: $ipAddress",
            Toast.LENGTH_LONG
        ).show()
        activity.logInfo("WiFi连接成功: $ssid, IP: $ipAddress")
        
        if (ipAddress.startsWith("192.168.")) {
            val parts = ipAddress.split(".")
            if (parts.size == 4) {
                val gateway = "${parts[0]}.${parts[1]}.${parts[2]}.1"
                activity.etDeviceIp.setText(gateway)
                activity.logInfo("自动填入设备IP: $gateway")
            }
        }
        activity.wifiConnectRetryCount = 0
    }
}
