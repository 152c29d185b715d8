/*
 * Sets only the connecting status text for the SSID and writes no log entry.
 */
package com.velritra.run.intelligence.yyota

internal class WifiConnectingStatusUpdater(private val activity: OTAUpdateActivity, private val ssid: String) : Runnable {
    override fun run() {
        activity.updateWiFiStatus("正在连接: $ssid")
    }
}
