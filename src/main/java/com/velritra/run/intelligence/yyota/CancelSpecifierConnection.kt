/*
 * Cleans up a specifier request that ends before completing: it cancels the pending timeout job
 * and unregisters the network callback, and logs an unregister failure instead of throwing it.
 */
package com.velritra.run.intelligence.yyota

import android.net.ConnectivityManager
import android.util.Log
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref

internal fun cancelSpecifierConnection(
    cause: Throwable?,
    isCompleted: Ref.BooleanRef,
    timeoutJob: Ref.ObjectRef<Job?>,
    networkCallback: Ref.ObjectRef<ConnectivityManager.NetworkCallback?>,
    manager: WifiConnectionManager
) {
    // This does nothing once the timeout path has already set the flag.
    if (!isCompleted.element) {
        timeoutJob.element?.cancel()
        try {
            (networkCallback.element as SpecifierNetworkCallback?)?.let {
                manager.connectivityManager.unregisterNetworkCallback(it)
            }
        } catch (e: Exception) {
            Log.e("WifiConnectionManager", "注销回调失败: ${e.message}")
        }
    }
}
