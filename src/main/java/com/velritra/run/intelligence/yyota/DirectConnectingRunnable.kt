/*
 * Runnable that shows and logs the connecting status for the given SSID.
 */
package com.velritra.run.intelligence.yyota

class DirectConnectingRunnable(
    private val activity: OTAUpdateActivity,
    private val ssid: String
) : Runnable {
    override fun run() {
        activity.updateWiFiStatus("正在连接: $ssid")
        activity.logInfo("WiFi连接中: $ssid")
    }
}
