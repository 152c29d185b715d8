/*
 * Passes the connected SSID to the listener's onConnected, and does nothing when the listener is
 * null.
 */
package com.velritra.run.intelligence.yyota

/**
 * 建议已连接回调
 */
internal suspend fun reportSuggestionConnected(
    listener: WifiConnectionManager.WifiConnectionListener?,
    ssid: String
) {
    listener?.onConnected(ssid)
}
