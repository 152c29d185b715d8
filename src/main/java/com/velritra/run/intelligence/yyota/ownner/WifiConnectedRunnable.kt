/*
 * Handles a successful connection. It shows and logs the SSID and IP, may prefill a device IP, and
 * resets the retry counter that the scan handler increments.
 */
package com.velritra.run.intelligence.yyota.ownner

import android.widget.Toast

class WifiConnectedRunnable(
    private val activity: OwnnerOTAUpdateActivity,
    private val ssid: String
) : Runnable {
    override fun run() {
        activity.updateWiFiStatus("已连接: $ssid")
        // The IP falls back to 未知 when getCurrentWifiInfo returns null.
        val ip = activity.wifiConnectionManager.getCurrentWifiInfo()?.let { info ->
            activity.wifiConnectionManager.formatIpAddress(info.ipAddress)
        } ?: "未知"
        Toast.makeText(activity, "WiFi连接成功\nSSID: $ssid\nIP: $ip", Toast.LENGTH_LONG).show()
        activity.logInfo("WiFi连接成功: $ssid, IP: $ip")
        if (ip.startsWith("192.168.")) {
            val parts = ip.split(".")
            if (parts.size == 4) {
                val defaultDeviceIp = "${parts[0]}.${parts[1]}.${parts[2]}.1"
                activity.etDeviceIp.setText(defaultDeviceIp)
                activity.logInfo("自动填入设备IP: $defaultDeviceIp")
            }
        }
        activity.wifiConnectRetryCount = 0
    }
}
