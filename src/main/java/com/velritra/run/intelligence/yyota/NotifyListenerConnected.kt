/*
 * Calls onConnected with ssid, and skips the call if listener is null.
 */
package com.velritra.run.intelligence.yyota

fun notifyListenerConnected(
    listener: WifiConnectionManager.WifiConnectionListener?,
    ssid: String,
) {
    listener?.onConnected(ssid)
}
