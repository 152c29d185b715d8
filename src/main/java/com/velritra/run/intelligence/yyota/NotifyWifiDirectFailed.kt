/*
 * Passes the caller's message unchanged to onFailed; with a null listener nothing happens.
 */
package com.velritra.run.intelligence.yyota

internal fun WifiConnectionManager.notifyWifiDirectFailed(
    listener: WifiConnectionManager.WifiConnectionListener?,
    errorMessage: String,
) {
    listener?.onFailed(errorMessage)
}
