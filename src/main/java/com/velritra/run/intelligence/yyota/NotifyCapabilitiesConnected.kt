/*
 * Calls onConnected with ssid, and does nothing when listener is null.
 */
package com.velritra.run.intelligence.yyota

fun notifyCapabilitiesConnected(
    listener: WifiConnectionManager.WifiConnectionListener?,
    ssid: String,
) {
    listener?.onConnected(ssid)
}
