/*
 * Runs a one-shot, log-only WiFi diagnosis for a target SSID, writing each finding to Logcat and
 * returning nothing. diagnose walks a fixed sequence: radio state, version-specific permissions,
 * saved networks, the current connection, cached scan results, then suggestions. Each WifiManager
 * query sits in its own try/catch, so one failing query is logged and the remaining sections still
 * run. The two helpers match SSIDs case-insensitively over a supplied ScanResult list and touch no
 * shared state.
 */
package com.velritra.run.intelligence.yyota

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Build
import android.util.Log

import androidx.core.content.ContextCompat

/**
 * WiFi 扫描诊断工具类
 * 用于诊断为什么扫描不到目标 WiFi
 */
object WifiScanDiagnostic {
    
    private const val TAG = "WifiScanDiagnostic"
    
    /**
     * 执行完整诊断
     */
    fun diagnose(context: Context, targetSsid: String) {
        Log.d(TAG, "========== WiFi 扫描诊断开始 ==========")
        
        // 1. 检查 Android 版本
        Log.d(TAG, "Android 版本：${Build.VERSION.SDK_INT}")
        
        // 2. 检查 WiFi 是否开启
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // Read once and reused in the suggestions section, so both sections report the same radio
        // state even if WiFi toggles mid-run.
        val wifiEnabled = wifiManager.isWifiEnabled
        Log.d(TAG, "WiFi 开启状态：$wifiEnabled")
        
        if (!wifiEnabled) {
            Log.e(TAG, "WiFi 未开启，这是扫描失败的主要原因")
        } else {
            Log.d(TAG, "WiFi 已开启")
        }
        
        // 3. 检查权限
        Log.d(TAG, "\n--- 权限检查 ---")
        // The three permission blocks cover disjoint SDK ranges (33 and up, 29 to 32, below 29),
        // so exactly one block logs on any device.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val hasNearbyPermission = ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.NEARBY_WIFI_DEVICES
            ) == PackageManager.PERMISSION_GRANTED
            Log.d(TAG, "NEARBY_WIFI_DEVICES 权限：${if (hasNearbyPermission) "✅ 已授予" else "❌ 未授予"}")
        }
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            val hasLocationPermission = ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
            Log.d(TAG, "ACCESS_FINE_LOCATION 权限：${if (hasLocationPermission) "✅ 已授予" else "❌ 未授予"}")
        }
        
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val hasWifiPermission = ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_WIFI_STATE
            ) == PackageManager.PERMISSION_GRANTED
            val hasChangeWifiPermission = ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.CHANGE_WIFI_STATE
            ) == PackageManager.PERMISSION_GRANTED
            Log.d(TAG, "ACCESS_WIFI_STATE 权限：${if (hasWifiPermission) "✅ 已授予" else "❌ 未授予"}")
            Log.d(TAG, "CHANGE_WIFI_STATE 权限：${if (hasChangeWifiPermission) "✅ 已授予" else "❌ 未授予"}")
        }
        
        // 4. 检查配置的网络
        Log.d(TAG, "\n--- 已配置的网络 ---")
        // Any exception here, such as a SecurityException from the platform, is caught and only
        // its message is logged.
        try {
            val configuredNetworks = wifiManager.configuredNetworks
            if (configuredNetworks.isNullOrEmpty()) {
                Log.d(TAG, "没有已保存的 WiFi 网络")
            } else {
                configuredNetworks.forEach { config ->
                    val ssid = config.SSID?.replace("\"", "") ?: "未知"
                    Log.d(TAG, "已保存：$ssid (ID: ${config.networkId})")
                    // Surrounding quotes are stripped before this comparison. A saved SSID of
                    // "Meter" therefore matches a target of meter.
                    if (ssid.equals(targetSsid, ignoreCase = true)) {
                        Log.d(TAG, "  ✅ 找到目标网络配置")
                    }
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "获取已配置网络失败：${e.message}")
        }
        
        // 5. 检查当前连接
        Log.d(TAG, "\n--- 当前连接 ---")
        try {
            val connectionInfo = wifiManager.connectionInfo
            // The SSID has its quotes stripped the same way as saved networks before the
            // case-insensitive match against the target.
            if (connectionInfo != null) {
                val currentSsid = connectionInfo.ssid?.replace("\"", "") ?: "未知"
                val bssid = connectionInfo.bssid ?: "未知"
                val ipAddress = connectionInfo.ipAddress
                val rssi = connectionInfo.rssi
                
                Log.d(TAG, "当前 SSID: $currentSsid")
                Log.d(TAG, "BSSID: $bssid")
                // The raw int is passed through formatIpAddress, which treats its low byte as the
                // first octet.
                Log.d(TAG, "IP 地址：${formatIpAddress(ipAddress)}")
                Log.d(TAG, "信号强度 (RSSI): $rssi dBm")
                
                if (currentSsid.equals(targetSsid, ignoreCase = true)) {
                    Log.d(TAG, "✅ 已连接到目标 WiFi")
                } else {
                    Log.d(TAG, "⚠️ 未连接到目标 WiFi")
                }
            } else {
                Log.d(TAG, "未连接到任何 WiFi")
            }
        } catch (e: Exception) {
            Log.e(TAG, "获取连接信息失败：${e.message}")
        }
        
        // 6. 检查缓存的扫描结果
        Log.d(TAG, "\n--- 缓存的扫描结果 ---")
        try {
            val scanResults = wifiManager.scanResults
            if (scanResults.isNullOrEmpty()) {
                Log.d(TAG, "没有缓存的扫描结果")
            } else {
                Log.d(TAG, "缓存的 WiFi 数量：${scanResults.size}")
                var found = false
                // Every cached result is logged, not just matches. The found flag lets the
                // possible-causes block print once after the loop.
                scanResults.forEach { result ->
                    val ssid = result.SSID
                    val bssid = result.BSSID
                    val rssi = result.level
                    val frequency = result.frequency
                    val capabilities = result.capabilities
                    
                    Log.d(TAG, "WiFi: $ssid | 信号：$rssi dBm | 频段：${frequency}MHz | 安全：$capabilities")
                    
                    // The scan SSID is compared as returned, without stripping quotes, unlike the
                    // saved-network and connection checks above.
                    if (ssid.equals(targetSsid, ignoreCase = true)) {
                        found = true
                        Log.d(TAG, "  ✅ 在缓存中找到目标 WiFi!")
                        Log.d(TAG, "     BSSID: $bssid")
                        Log.d(TAG, "     信号强度：$rssi dBm")
                        Log.d(TAG, "     频段：${frequency}MHz")
                        Log.d(TAG, "     安全类型：$capabilities")
                    }
                }
                // Only reached when the cache is non-empty. An empty or null cache logs its own
                // message above and skips these causes.
                if (!found) {
                    Log.w(TAG, "❌ 在缓存中未找到目标 WiFi: $targetSsid")
                    Log.d(TAG, "可能的原因:")
                    Log.d(TAG, "  1. 仪表 WiFi 未开启")
                    Log.d(TAG, "  2. 信号太弱，超出范围")
                    Log.d(TAG, "  3. SSID 名称不匹配（注意大小写）")
                    Log.d(TAG, "  4. 仪表未进入配网模式")
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "获取扫描结果失败：${e.message}")
        }
        
        // 7. 建议
        Log.d(TAG, "\n--- 解决建议 ---")
        if (!wifiEnabled) {
            Log.d(TAG, "1. 请在系统设置中开启 WiFi")
        }
        // Re-checks NEARBY_WIFI_DEVICES because the earlier result is scoped to the permission
        // block. Suggestion 2 is printed only when it is missing on SDK 33 and up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val hasNearbyPermission = ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.NEARBY_WIFI_DEVICES
            ) == PackageManager.PERMISSION_GRANTED
            if (!hasNearbyPermission) {
                Log.d(TAG, "2. 请授予 NEARBY_WIFI_DEVICES 权限")
            }
        }
        Log.d(TAG, "3. 确保仪表已开启并进入配网模式")
        Log.d(TAG, "4. 确保手机与仪表距离较近（建议<5 米）")
        Log.d(TAG, "5. 确认 SSID 名称正确：'$targetSsid'")
        Log.d(TAG, "6. 尝试重启手机 WiFi 功能")
        Log.d(TAG, "7. 尝试重启仪表")
        
        Log.d(TAG, "========== WiFi 扫描诊断结束 ==========")
    }
    
    private fun formatIpAddress(ipAddress: Int): String {
        // Zero is treated as no address and returns a label instead of 0.0.0.0.
        if (ipAddress == 0) return "未分配"
        // Each byte is masked after shifting, so negative ints still give octets from 0 to 255.
        // For example, 0x0100A8C0 becomes 192.168.0.1.
        return "${ipAddress and 0xFF}.${(ipAddress shr 8) and 0xFF}.${(ipAddress shr 16) and 0xFF}.${(ipAddress shr 24) and 0xFF}"
    }
    
    /**
     * 检查是否包含目标 SSID
     */
    fun containsSsid(scanResults: List<ScanResult>, targetSsid: String): Boolean {
        // Returns false for an empty list. SSIDs are compared raw and ignoring case.
        return scanResults.any { 
            it.SSID.equals(targetSsid, ignoreCase = true) 
        }
    }
    
    /**
     * 查找目标 SSID
     */
    fun findTargetWifi(scanResults: List<ScanResult>, targetSsid: String): ScanResult? {
        // Returns the first case-insensitive match in list order, or null when none matches or the
        // list is empty.
        return scanResults.find { 
            it.SSID.equals(targetSsid, ignoreCase = true) 
        }
    }
}
