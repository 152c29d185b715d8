/*
 * Stores a listener and SSID so a successful connection can be reported later.
 */
package com.velritra.run.intelligence.yyota

class LegacyConnectedNotifier(
    private val listener: WifiConnectionManager.WifiConnectionListener?,
    private val ssid: String
) {
    fun dispatch() {
        listener?.onConnected(ssid)
    }
}
