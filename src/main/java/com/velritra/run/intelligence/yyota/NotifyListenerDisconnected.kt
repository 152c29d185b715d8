/*
 * Calls onDisconnected with ssid, and does nothing if listener is null.
 */
package com.velritra.run.intelligence.yyota

fun notifyListenerDisconnected(
    listener: WifiConnectionManager.WifiConnectionListener?,
    ssid: String,
) {
    listener?.onDisconnected(ssid)
}
