/*
 * Shows a disconnected status for the SSID and also logs it as a warning.
 */
package com.velritra.run.intelligence.yyota

class WifiDisconnectedRunnable(private val activity: OTAUpdateActivity, private val ssid: String) : Runnable {
    override fun run() {
        activity.updateWiFiStatus("连接断开: $ssid")
        activity.logWarning("WiFi连接断开: $ssid")
    }
}
