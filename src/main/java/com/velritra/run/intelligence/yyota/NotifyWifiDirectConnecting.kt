/*
 * Passes the SSID to onConnecting; with a null listener nothing happens.
 */
package com.velritra.run.intelligence.yyota

internal fun WifiConnectionManager.notifyWifiDirectConnecting(
    listener: WifiConnectionManager.WifiConnectionListener?,
    ssid: String,
) {
    listener?.onConnecting(ssid)
}
