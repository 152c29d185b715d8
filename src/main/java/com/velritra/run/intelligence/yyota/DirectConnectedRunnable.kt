/*
 * Runnable that applies a successful direct connection to the activity: status text, a long toast
 * with the IP, a log entry, a possibly filled device IP, and a reset retry counter.
 */
package com.velritra.run.intelligence.yyota

import android.widget.Toast

class DirectConnectedRunnable(
    private val activity: OTAUpdateActivity,
    private val ssid: String
) : Runnable {
    
    override fun run() {
        activity.updateWiFiStatus("已连接: $ssid")
        
        // A missing Wi-Fi info or a null formatted address both give the unknown placeholder.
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
    }
}
