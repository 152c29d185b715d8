/*
 * This hands the exception and listener to connectToWifiWithSpecifierExceptionFailure on the main
 * thread. It then resumes the waiting caller with false.
 */
package com.velritra.run.intelligence.yyota

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun reportConnectFailure(
    continuation: CancellableContinuation<Boolean>,
    listener: WifiConnectionManager.WifiConnectionListener?,
    e: Exception,
) {
    withContext(Dispatchers.Main) {
        connectToWifiWithSpecifierExceptionFailure(listener, e)
    }
    // The caller resumes only after the failure handler has returned.
    continuation.resume(false)
}
