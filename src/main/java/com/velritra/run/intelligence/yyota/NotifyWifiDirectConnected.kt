/*
 * Passes the connected SSID to onConnected; with a null listener nothing happens.
 */
package com.velritra.run.intelligence.yyota

internal fun WifiConnectionManager.notifyWifiDirectConnected(
    listener: WifiConnectionManager.WifiConnectionListener?,
    ssid: String,
) {
    listener?.onConnected(ssid)
}
