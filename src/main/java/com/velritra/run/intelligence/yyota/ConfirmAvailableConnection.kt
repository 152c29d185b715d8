/*
 * After an 800 ms pause, this reports ssid as connected to the listener on the main thread. It
 * then resumes the waiting caller with true.
 */
package com.velritra.run.intelligence.yyota

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun confirmAvailableConnection(
    continuation: CancellableContinuation<Boolean>,
    listener: WifiConnectionManager.WifiConnectionListener?,
    ssid: String,
) {
    // Short pause before reporting the network as connected.
    delay(800)
    withContext(Dispatchers.Main) {
        notifyListenerConnected(listener, ssid)
    }
    // The caller resumes only after the main-thread callback has returned.
    continuation.resume(true)
}
