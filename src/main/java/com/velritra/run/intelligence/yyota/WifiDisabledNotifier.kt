/*
 * Reports that Wi-Fi is off as a failure with fixed text.
 */
package com.velritra.run.intelligence.yyota

class WifiDisabledNotifier(
    private val listener: WifiConnectionManager.WifiConnectionListener?
) {
    fun dispatch() {
        listener?.onFailed("WiFi未开启，请手动开启WiFi")
    }
}
