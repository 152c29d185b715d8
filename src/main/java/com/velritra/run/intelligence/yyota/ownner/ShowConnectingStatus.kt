/*
 * A suspend helper that sets the Wi-Fi status text to connecting to the given SSID.
 */
package com.velritra.run.intelligence.yyota.ownner

// 显示连接状态
internal suspend fun showConnectingStatus(activity: OwnnerOTAUpdateActivity, ssid: String) {
    activity.updateWiFiStatus("正在连接: $ssid")
}
