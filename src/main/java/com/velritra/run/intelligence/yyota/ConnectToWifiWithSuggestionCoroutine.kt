/*
 * Tries to join the given SSID by registering one network suggestion, forcing a disconnect and
 * reconnect, then polling the manager's connection check until it matches or 20 seconds pass.
 * Success is reported to the listener on the main thread and returns true. A rejected suggestion,
 * a timeout, or a non-cancellation exception on Android 10 and later hands off to the manager's
 * specifier-based connect and returns its result.
 */
package com.velritra.run.intelligence.yyota

import android.net.wifi.WifiManager
import android.os.Build
import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// 协程处理网络建议方式连接WiFi
private class ConnectToWifiWithSuggestionCoroutine(
    private val ssid: String,
    private val password: String,
    private val manager: WifiConnectionManager,
    private val listener: WifiConnectionManager.WifiConnectionListener
) {
    suspend fun connect(): Boolean {
        Log.d("WifiConnectionManager", "--- WifiNetworkSuggestion 方式开始 ---")
        
        // An empty password leaves the suggestion without a passphrase, so it describes an open
        // network; both interaction flags are off, so no user or app prompt is requested.
        try {
            // 创建网络建议
            val suggestion = android.net.wifi.WifiNetworkSuggestion.Builder()
                .setSsid(ssid)
                .apply { if (password.isNotEmpty()) setWpa2Passphrase(password) }
                .setIsAppInteractionRequired(false)
                .setIsUserInteractionRequired(false)
                .build()
            
            // The same list is kept so the timeout path can remove exactly this suggestion.
            val suggestions = listOf(suggestion)
            val status = manager.wifiManager.addNetworkSuggestions(suggestions)
            
            Log.d("WifiConnectionManager", "添加网络建议状态: $status")
            
            if (status == WifiManager.STATUS_NETWORK_SUGGESTIONS_SUCCESS) {
                Log.d("WifiConnectionManager", "网络建议添加成功")
                
                // 断开当前连接并重新连接
                manager.wifiManager.disconnect()
                delay(500)
                manager.wifiManager.reconnect()
                
                // 等待连接结果
                val endTime = System.currentTimeMillis() + 20000 // 20秒超时
                var connected = false
                
                // The deadline is checked before each 500 ms sleep, so about 40 polls fit in 20 s,
                // and the last check can land up to 500 ms past the deadline; the loop stops at
                // the first poll that finds the SSID connected.
                while (System.currentTimeMillis() < endTime && !connected) {
                    delay(500)
                    connected = manager.isWifiConnected(ssid)
                }
                
                if (connected) {
                    Log.i("WifiConnectionManager", "WiFi连接成功(Suggestion方式): $ssid")
                    // Only the listener callback is switched to the main dispatcher; the
                    // connection work stays on the caller's context.
                    withContext(Dispatchers.Main) {
                        reportSuggestionConnected(listener, ssid)
                    }
                    return true
                } else {
                    Log.e("WifiConnectionManager", "WiFi连接超时(Suggestion方式)")
                    
                    // 清理建议
                    try {
                        // A failure here is only logged, so the specifier fallback below still
                        // runs.
                        manager.wifiManager.removeNetworkSuggestions(suggestions)
                    } catch (e: Exception) {
                        Log.e("WifiConnectionManager", "清理建议失败: ${e.message}")
                    }
                    
                    // 尝试Specifier方式
                    return manager.connectToWifiWithSpecifier(ssid, password, listener)
                }
            } else {
                Log.w("WifiConnectionManager", "网络建议添加失败: 状态码 $status")
                // The listener gets the raw status code before the fallback starts.
                withContext(Dispatchers.Main) {
                    reportSuggestionFailed(listener, status)
                }
                
                // 尝试Specifier方式
                return manager.connectToWifiWithSpecifier(ssid, password, listener)
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine stops instead of falling back to the
            // specifier path.
            if (e is CancellationException) throw e
            Log.e("WifiConnectionManager", "网络建议方式异常: ${e.message}", e)
        
            // 如果Android 10以下直接失败
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                // Below Android 10 there is no fallback: the exception is reported and false is
                // returned.
                withContext(Dispatchers.Main) {
                    reportSuggestionException(listener, e)
                }
                return false
            }
        
            // 尝试Specifier方式
            return manager.connectToWifiWithSpecifier(ssid, password, listener)
        }
    }
}
