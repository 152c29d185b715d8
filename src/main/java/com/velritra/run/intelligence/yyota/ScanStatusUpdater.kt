/*
 * A Runnable that sets the activity's WiFi status text to a scanning message.
 */
package com.velritra.run.intelligence.yyota

internal class ScanStatusUpdater(private val activity: OTAUpdateActivity) : Runnable {
    override fun run() = activity.updateWiFiStatus("正在扫描WiFi...")
}
