/*
 * Settles one suspended Wi-Fi connect attempt with true or false from ConnectivityManager
 * callbacks. The caller shares two flags by reference: isCompleted and isSuccessReported. These
 * flags let only the first of onAvailable, onUnavailable or validated onCapabilitiesChanged finish
 * the attempt. Each of those cancels the shared timeout job first. Success hands off to confirm
 * helpers on the scope, failure notifies on the main thread before resuming, and onLost only
 * reports disconnects.
 */
package com.velritra.run.intelligence.yyota

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.util.Log
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 特定WiFi网络回调处理
 */
class SpecifierNetworkCallback(
    private val isCompleted: Ref.BooleanRef,
    private val isSuccessReported: Ref.BooleanRef,
    private val timeoutJob: Ref.ObjectRef<Job?>,
    private val ssid: String,
    private val wifiConnectionManager: WifiConnectionManager,
    private val scope: CoroutineScope,
    private val continuation: CancellableContinuation<Boolean>,
    private val listener: WifiConnectionManager.WifiConnectionListener?
) : ConnectivityManager.NetworkCallback() {
    /**
     * 网络可用时的回调
     */
    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        // Both flags are checked so that a second finishing path, such as a later
        // validated-capabilities callback, cannot report success again.
        if (!isCompleted.element && !isSuccessReported.element) {
            // 确保回调只执行一次
            isCompleted.element = true
            isSuccessReported.element = true

            // Stops the shared timeout job, because the attempt is now settled.
            timeoutJob.element?.cancel()
            Log.i("WifiConnectionManager", "WiFi连接成功: $ssid")

            // 绑定进程到网络
            try {
                // Routes this process's traffic over the new network. A binding failure is only
                // logged and does not block the success report.
                wifiConnectionManager.connectivityManager.bindProcessToNetwork(network)
                Log.d("WifiConnectionManager", "网络绑定成功")
            } catch (e: Exception) {
                Log.e("WifiConnectionManager", "网络绑定失败: ${e.message}")
            }

            // Confirmation runs as a coroutine on scope, so this callback returns at once.
            scope.launch {
                confirmAvailableConnection(continuation, listener, ssid)
            }
        }
    }

    /**
     * 网络不可用时的回调
     */
    override fun onUnavailable() {
        super.onUnavailable()
        // Unlike the success paths, only isCompleted is set here, and isSuccessReported stays
        // false.
        if (!isCompleted.element && !isSuccessReported.element) {
            isCompleted.element = true
            timeoutJob.element?.cancel()
            Log.e("WifiConnectionManager", "WiFi连接失败: 网络不可用")

            scope.launch {
                withContext(Dispatchers.Main) {
                    notifyListenerFailed(listener)
                }
                // The continuation resumes with false only after the listener call returns,
                // because withContext suspends until the main-thread block finishes.
                continuation.resume(false)
            }
        }
    }

    /**
     * 网络丢失时的回调
     */
    override fun onLost(network: Network) {
        super.onLost(network)
        // Once any path has set isCompleted, later losses are not reported.
        if (!isCompleted.element) {
            Log.w("WifiConnectionManager", "WiFi连接断开: $ssid")
            scope.launch {
                notifyDisconnectedOnMain(listener, ssid)
            }
        }
    }

    /**
     * 网络能力变化时的回调
     */
    override fun onCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities
    ) {
        super.onCapabilitiesChanged(network, networkCapabilities)
        // 检查网络是否已验证（可以正常通信）
        if (networkCapabilities.hasCapability(
                NetworkCapabilities.NET_CAPABILITY_VALIDATED
            )) {
            // 这是关键：确认网络真正可用
            Log.d("WifiConnectionManager", "网络已验证，可以正常通信")

            // 如果之前未触发onAvailable，在这里触发
            if (!isCompleted.element && !isSuccessReported.element) {
                // This is the success path for when validation arrives before onAvailable. Unlike
                // onAvailable, it does not bind the process to the network.
                isCompleted.element = true
                isSuccessReported.element = true

                timeoutJob.element?.cancel()
                scope.launch {
                    confirmCapabilitiesConnection(continuation, listener, ssid)
                }
            }
        }
    }
}
