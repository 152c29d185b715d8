/*
 * Waits twenty seconds for a specifier connection request to finish. If nothing has completed it
 * by then, it marks the request done, unregisters its network callback, reports a timeout failure
 * on the main thread and resumes the suspended caller with false.
 */
package com.velritra.run.intelligence.yyota

import android.net.ConnectivityManager
import android.util.Log
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

internal suspend fun awaitSpecifierConnectionTimeout(
    isCompleted: Ref.BooleanRef,
    networkCallback: Ref.ObjectRef<ConnectivityManager.NetworkCallback?>,
    continuation: CancellableContinuation<Boolean>,
    manager: WifiConnectionManager,
    listener: WifiConnectionManager.WifiConnectionListener?
) {
    delay(20000) // 20秒超时
    if (!isCompleted.element) {
        // The flag is set before cleanup so that cancelSpecifierConnection, which checks the same
        // flag, skips its own unregister.
        isCompleted.element = true
        Log.e("WifiConnectionManager", "WiFi连接超时")

        try {
            (networkCallback.element as SpecifierNetworkCallback?)?.let {
                manager.connectivityManager.unregisterNetworkCallback(it)
            }
        } catch (e: Exception) {
            Log.e("WifiConnectionManager", "注销回调失败: ${e.message}")
        }

        withContext(Dispatchers.Main) {
            connectToWifiWithSpecifierTimeoutFailure(listener)
        }
        continuation.resume(false)
    }
}
