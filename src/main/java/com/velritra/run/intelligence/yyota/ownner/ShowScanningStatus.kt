/*
 * A suspend helper that sets the Wi-Fi status text to show a scan in progress.
 */
package com.velritra.run.intelligence.yyota.ownner

// 显示正在扫描WiFi的状态
internal suspend fun showScanningStatus(activity: OwnnerOTAUpdateActivity) {
    activity.updateWiFiStatus("正在扫描WiFi...")
}
