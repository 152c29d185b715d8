/*
 * A Runnable that shows a disconnected status for the SSID and logs it as a warning.
 */
package com.velritra.run.intelligence.yyota.ownner

class WifiDisconnectedRunnable(
    private val activity: OwnnerOTAUpdateActivity,
    private val ssid: String
) : Runnable {
    override fun run() {
        activity.updateWiFiStatus("连接断开: $ssid")
        activity.logWarning("WiFi连接断开: $ssid")
    }
}
