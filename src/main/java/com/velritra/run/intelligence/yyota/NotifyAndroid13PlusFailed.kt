/*
 * Tells the listener, if there is one, that automatic connection failed, and names the SSID.
 */
package com.velritra.run.intelligence.yyota

internal fun WifiConnectionManager.notifyAndroid13PlusFailed(
    listener: WifiConnectionManager.WifiConnectionListener?,
    ssid: String,
) {
    listener?.onFailed("自动连接失败，请手动连接WiFi: $ssid")
}
