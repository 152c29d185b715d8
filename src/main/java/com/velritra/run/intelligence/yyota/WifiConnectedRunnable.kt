/*
 * Handles a successful connection. It shows the status, shows a toast with the SSID and IP, and
 * logs the result. It then guesses the device IP and resets the activity's retry counter.
 */
package com.velritra.run.intelligence.yyota

import android.widget.Toast

class WifiConnectedRunnable(private val activity: OTAUpdateActivity, private val ssid: String) : Runnable {
    override fun run() {
        activity.updateWiFiStatus("已连接: $ssid")

        val currentWifiInfo = activity.wifiConnectionManager.getCurrentWifiInfo()
        // A placeholder text is used when there is no WiFi info or the address cannot be
        // formatted.
        val ipAddress = if (currentWifiInfo != null) {
            activity.wifiConnectionManager.formatIpAddress(currentWifiInfo.ipAddress) ?: "未知"
        } else {
            "未知"
        }

        Toast.makeText(
            activity,
            "WiFi连接成功\nSSID: $ssid\nIP: $ipAddress",
            Toast.LENGTH_LONG
        ).show()

        activity.logInfo("WiFi连接成功: $ssid, IP: $ipAddress")

        if (ipAddress.startsWith("192.168.")) {
            val parts = ipAddress.split(".")
            if (parts.size == 4) {
                val deviceIp = "${parts[0]}.${parts[1]}.${parts[2]}.1"
                activity.etDeviceIp.setText(deviceIp)
                activity.logInfo("自动填入设备IP: $deviceIp")
            }
        }

        // After this reset, the next missing-network result counts from one again.
        activity.wifiConnectRetryCount = 0
    }
}
