/*
 * Runnable that marks the given SSID as connecting in the activity's WiFi status line and its log.
 */
package com.velritra.run.intelligence.yyota.ownner

/**
 * WiFi直接连接-连接中Runnable
 */
class DirectConnectConnectingRunnable(
    private val activity: OwnnerOTAUpdateActivity,
    private val ssid: String
) : Runnable {
    override fun run() {
        activity.updateWiFiStatus("正在连接: $ssid")
        activity.logInfo("WiFi连接中: $ssid")
    }
}
