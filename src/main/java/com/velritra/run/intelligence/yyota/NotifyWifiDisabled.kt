/*
 * Reports through onFailed that Wi-Fi is off and asks the user to turn it on.
 */
package com.velritra.run.intelligence.yyota

internal fun WifiConnectionManager.notifyWifiDisabled(
    listener: WifiConnectionManager.WifiConnectionListener?,
) {
    listener?.onFailed("WiFi未开启，请手动开启WiFi")
}
