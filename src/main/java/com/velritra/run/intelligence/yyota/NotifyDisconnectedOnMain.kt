/*
 * Switches to the main thread to report ssid as disconnected. A null listener gets nothing.
 */
package com.velritra.run.intelligence.yyota

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun notifyDisconnectedOnMain(
    listener: WifiConnectionManager.WifiConnectionListener?,
    ssid: String,
) {
    withContext(Dispatchers.Main) {
        notifyListenerDisconnected(listener, ssid)
    }
}
