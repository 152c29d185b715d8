/*
 * Writes a direct-connect message for the SSID to the activity's WiFi status line and its log.
 */
package com.velritra.run.intelligence.yyota.ownner

/**
 * WiFi直接连接-状态更新
 */
suspend fun directConnectStatusUpdate(activity: OwnnerOTAUpdateActivity, ssid: String) {
    activity.updateWiFiStatus("直接连接WiFi: $ssid")
    activity.logInfo("直接连接WiFi: $ssid")
}
