/*
 * A Runnable that sets the Wi-Fi status to connecting for the SSID and logs it.
 */
package com.velritra.run.intelligence.yyota.ownner

class WifiConnectingRunnable(
    private val activity: OwnnerOTAUpdateActivity,
    private val ssid: String
) : Runnable {
    override fun run() {
        activity.updateWiFiStatus("正在连接: $ssid")
        activity.logInfo("WiFi连接中: $ssid")
    }
}
