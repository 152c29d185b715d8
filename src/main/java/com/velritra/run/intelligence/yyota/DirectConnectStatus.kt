/*
 * Extension that puts the direct-connect status for an SSID on screen and logs it.
 */
package com.velritra.run.intelligence.yyota

fun OTAUpdateActivity.reportDirectConnecting(ssid: String) {
    updateWiFiStatus("直接连接WiFi: $ssid")
    logInfo("直接连接WiFi: $ssid")
}
