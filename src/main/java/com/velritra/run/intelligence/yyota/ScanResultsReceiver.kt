/*
 * Receives the scan-complete broadcast and resumes a waiting coroutine with the scan results,
 * racing a timeout that shares the same completion flag and continuation.
 */
package com.velritra.run.intelligence.yyota

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.util.Log
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

// 扫描结果接收器
class ScanResultsReceiver(
    private val isCompleted: Ref.BooleanRef,
    private val manager: WifiConnectionManager,
    private val continuation: CancellableContinuation<List<ScanResult>>
) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // The shared flag makes this one-shot: once this receiver or the timeout has claimed
        // completion, later broadcasts are ignored.
        if (intent?.action == WifiManager.SCAN_RESULTS_AVAILABLE_ACTION && !isCompleted.element) {
            isCompleted.element = true
            context?.unregisterReceiver(this)

            // A null list and a failure reading results both resume with an empty list, so the
            // waiter cannot tell "no networks" from an error.
            val scanResults = try {
                manager.wifiManager.scanResults ?: emptyList()
            } catch (e: Exception) {
                Log.e("WifiConnectionManager", "获取扫描结果失败: ${e.message}")
                emptyList<ScanResult>()
            }

            Log.d("WifiConnectionManager", "扫描到 ${scanResults.size} 个网络")
            continuation.resume(scanResults)
        }
    }
}
