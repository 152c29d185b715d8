/*
 * This reports ssid as connected to the listener on the main thread, with no delay, and then
 * resumes the waiting caller with true.
 */
package com.velritra.run.intelligence.yyota

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun confirmCapabilitiesConnection(
    continuation: CancellableContinuation<Boolean>,
    listener: WifiConnectionManager.WifiConnectionListener?,
    ssid: String,
) {
    withContext(Dispatchers.Main) {
        notifyCapabilitiesConnected(listener, ssid)
    }
    // This runs after the main-thread callback returns.
    continuation.resume(true)
}
