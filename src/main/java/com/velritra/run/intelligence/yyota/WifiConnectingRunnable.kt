/*
 * Shows a connecting status for the SSID and also logs it as info.
 */
package com.velritra.run.intelligence.yyota

class WifiConnectingRunnable(private val activity: OTAUpdateActivity, private val ssid: String) : Runnable {
    override fun run() {
        activity.updateWiFiStatus("正在连接: $ssid")
        activity.logInfo("WiFi连接中: $ssid")
    }
}
