/*
 * Manages Wi-Fi on an Android device: it checks permissions, reads the current connection, scans,
 * connects to a named network, and forgets or disconnects saved networks. A connect request first
 * passes the permission and Wi-Fi-enabled checks and returns early when the current SSID already
 * matches. It then picks a strategy by API level: WifiNetworkSpecifier followed by
 * WifiNetworkSuggestion on API 29 and up, or a saved WifiConfiguration below that. Callers get the
 * outcome both as the returned Boolean and through WifiConnectionListener callbacks. The only
 * mutable field is networkCallback, which holds the last specifier request so
 * cleanupAllWifiConfigs or unregisterNetworkCallback can release it. Each wait uses
 * suspendCancellableCoroutine with a timeout and a completion flag, so it resumes at most once.
 */
package com.velritra.run.intelligence.yyota

import android.Manifest
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.net.wifi.ScanResult
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import android.net.wifi.WifiNetworkSuggestion
import android.os.Build
import android.provider.Settings
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import com.velritra.run.intelligence.R
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class WifiConnectionManager(internal val context: Context) {

    companion object {
        private const val TAG = "WifiConnectionManager"
        /**
         * Both timeouts are in milliseconds (20000 ms is 20 s). WIFI_SCAN_TIMEOUT bounds
         * scanWifiAndroid13Plus, and WIFI_CONNECT_TIMEOUT bounds each connect strategy. A
         * scan-first connect that falls from specifier to suggestion can therefore wait about 20 s
         * for the scan plus 20 s per strategy.
         */
        const val WIFI_SCAN_TIMEOUT = 20000L
        const val WIFI_CONNECT_TIMEOUT = 20000L
        const val LOCATION_PERMISSION_REQUEST_CODE = 1001

        /**
         * Checked on API 33 (TIRAMISU) and above in hasAllWifiPermissions and safeGetScanResults;
         * other methods repeat the same string literal.
         */
        private const val NEARBY_WIFI_DEVICES_PERMISSION = "android.permission.NEARBY_WIFI_DEVICES"
    }

    internal val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    internal val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Holds the callback registered by the most recent connectToWifiWithSpecifier call so it can
     * be unregistered later, which also withdraws the network request. Set just before
     * requestNetwork and cleared by unregisterNetworkCallback or by the specifier timeout and
     * cancellation handlers.
     */
    private var networkCallback: android.net.ConnectivityManager.NetworkCallback? = null

    // 按Android版本检查所需的WiFi权限
    fun hasAllWifiPermissions(): Boolean {
        // Every listed permission must be granted. The two Wi-Fi state permissions always apply.
        // API 33+ adds only NEARBY_WIFI_DEVICES and API 29–32 adds only ACCESS_FINE_LOCATION, so
        // an API 34 device without location permission can still pass. Below API 29 the two base
        // permissions decide alone.
        val permissions = mutableListOf<String>()
        permissions.add("android.permission.ACCESS_WIFI_STATE")
        permissions.add("android.permission.CHANGE_WIFI_STATE")

        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                permissions.add(NEARBY_WIFI_DEVICES_PERMISSION)
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
            }
        }

        return permissions.all { permission ->
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        }
    }

    fun getRequiredPermissions(): Array<String> {
        // Builds the array to request from the user, matching the set hasAllWifiPermissions
        // checks. The first matching when branch wins: API 33 and up (both the 35 and 33 branches)
        // add NEARBY_WIFI_DEVICES, API 29–32 adds ACCESS_FINE_LOCATION, and older versions get
        // just the two Wi-Fi state permissions.
        val permissions = mutableListOf<String>()
        permissions.add("android.permission.ACCESS_WIFI_STATE")
        permissions.add("android.permission.CHANGE_WIFI_STATE")

        when {
            Build.VERSION.SDK_INT >= 35 -> {
                permissions.add("android.permission.NEARBY_WIFI_DEVICES")
            }
            Build.VERSION.SDK_INT >= 33 -> {
                permissions.add("android.permission.NEARBY_WIFI_DEVICES")
            }
            Build.VERSION.SDK_INT >= 29 -> {
                permissions.add("android.permission.ACCESS_FINE_LOCATION")
            }
        }

        return permissions.toTypedArray()
    }

    // 位置相关权限检查
    fun hasLocationPermission(): Boolean {
        // Branches are tested top-down, so API 33+ never looks at location permission. Before API
        // 29 no runtime check is made and the result is true.
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                // Android 13+ 只需要 NEARBY_WIFI_DEVICES 权限，不需要位置权限
                ContextCompat.checkSelfPermission(context, "android.permission.NEARBY_WIFI_DEVICES") == PackageManager.PERMISSION_GRANTED
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            }
            else -> {
                true
            }
        }
    }

    fun hasNearbyDevicesPermission(): Boolean {
        // Below API 33 this permission does not exist, so the method reports true and callers such
        // as scanWifiAndroid13Plus go on to the next check.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(
                context,
                "android.permission.NEARBY_WIFI_DEVICES"
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            true
        }
    }

    // WiFi基本状态检查
    fun isWifiEnabled(): Boolean = wifiManager.isWifiEnabled

    fun enableWifi(): Boolean {
        return try {
            if (wifiManager.isWifiEnabled) return true

            // From API 29 an ordinary app cannot switch Wi-Fi on through WifiManager. The user is
            // sent to the settings screen instead, and false here means "not enabled yet". Callers
            // need to check isWifiEnabled again after the user returns.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                openWifiSettings()
                false
            } else {
                wifiManager.isWifiEnabled = true
                true
            }
        } catch (e: Exception) {
            Log.e(TAG, "操作WiFi失败: ${e.message}")
            false
        }
    }

    fun getCurrentWifiInfo(): WifiInfo? {
        return try {
            // Any exception from the system service yields null, which getCurrentSsid and the
            // connection checks treat as not connected.
            wifiManager.connectionInfo
        } catch (e: Exception) {
            Log.e(TAG, "获取当前WiFi信息失败: ${e.message}")
            null
        }
    }

    fun getCurrentSsid(): String? {
        val wifiInfo = getCurrentWifiInfo()
        // WifiInfo reports UTF-8 SSIDs wrapped in double quotes. Every quote character is removed,
        // so "Home" becomes Home and can be compared with a plain name.
        return wifiInfo?.ssid?.replace("\"", "")
    }

    /**
     * 基础连接状态检查
     */
    fun isWifiConnected(ssid: String): Boolean {
        val currentSsid = getCurrentSsid()
        // Case-insensitive match, so a current Home equals home. A null WifiInfo or SSID gives
        // false.
        return currentSsid?.equals(ssid, true) ?: false
    }

    /**
     * 增强的连接状态检查
     * WifiManager或ConnectivityManager任一检查通过即认为已连接
     */
    fun isWifiConnectedEnhanced(ssid: String): Boolean {
        // Either check is enough. The second test only asks whether the active network uses the
        // Wi-Fi transport and does not compare its SSID, so it returns true while any Wi-Fi
        // network is the active one.
        return try {
            // 方法1: 通过WifiManager检查SSID
            val currentSsid = getCurrentSsid()
            if (currentSsid != null && currentSsid.equals(ssid, ignoreCase = true)) {
                Log.d(TAG, "连接状态检查通过(WifiManager): $currentSsid")
                return true
            }

            // 方法2: 通过ConnectivityManager检查当前活跃网络是否为WiFi
            val activeNetwork = connectivityManager.activeNetwork
            if (activeNetwork != null) {
                val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                if (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    Log.d(TAG, "连接状态检查通过(ConnectivityManager): WiFi网络活跃")
                    return true
                }
            }

            false
        } catch (e: Exception) {
            Log.e(TAG, "增强版连接状态检查失败: ${e.message}")
            false
        }
    }

    /**
     * 等待有效的IP地址（排除0.0.0.0）
     */
    suspend fun waitForValidIpAddress(timeoutMs: Long = 5000): String? {
        // Polls WifiInfo every 200 ms until a non-zero address appears; with the default 5000 ms
        // that is about 25 checks. Returns null on timeout. The wait suspends rather than blocking
        // the thread.
        val startTime = System.currentTimeMillis()
        while (System.currentTimeMillis() - startTime < timeoutMs) {
            val wifiInfo = getCurrentWifiInfo()
            val ipAddress = wifiInfo?.ipAddress

            if (ipAddress != null && ipAddress != 0) {
                return formatIpAddress(ipAddress)
            }

            delay(200) // 每200ms检查一次
        }

        return null
    }

    @Suppress("DEPRECATION")
    private fun safeGetScanResults(): List<ScanResult> {
        // Returns only the results the system has cached and never starts a scan. On API 33+ a
        // missing NEARBY_WIFI_DEVICES grant returns an empty list before WifiManager is touched,
        // and any exception also gives an empty list.
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(context, NEARBY_WIFI_DEVICES_PERMISSION) != PackageManager.PERMISSION_GRANTED) {
                    return emptyList()
                }
            }

            wifiManager.scanResults ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    @SuppressLint("MissingPermission")
    suspend fun scanWifi(): List<ScanResult> {
        // Never triggers a new scan. It returns what safeGetScanResults has cached, or an empty
        // list when permissions are missing, Wi-Fi is off or nothing is cached.
        // scanWifiAndroid13Plus is the path that calls startScan and waits for fresh results.
        return withContext(Dispatchers.IO) {
            Log.d(TAG, "========== 开始WiFi扫描 ==========")

            if (!hasAllWifiPermissions()) {
                Log.e(TAG, "缺少必要的WiFi权限")
                return@withContext emptyList()
            }

            if (!isWifiEnabled()) {
                Log.e(TAG, "WiFi未开启")
                return@withContext emptyList()
            }

            // 尝试直接获取现有结果
            try {
                val results = safeGetScanResults()
                if (results.isNotEmpty()) {
                    Log.d(TAG, "直接获取到 ${results.size} 个现有扫描结果")
                    return@withContext results
                }
            } catch (e: Exception) {
                Log.e(TAG, "获取现有结果失败: ${e.message}")
            }

            emptyList()
        }
    }

    suspend fun connectToWifi(
        ssid: String,
        password: String,
        listener: WifiConnectionListener? = null
    ): Boolean {
        // Switches to IO and delegates, so the scan-first path with full cleanup is what callers
        // of connectToWifi get.
        return withContext(Dispatchers.IO) {
            connectToWifiWithScan(ssid, password, listener)
        }
    }

    // 统一的扫描并连接方法
    @SuppressLint("MissingPermission")
    suspend fun connectToWifiWithScan(
        ssid: String,
        password: String,
        listener: WifiConnectionListener? = null
    ): Boolean {
        return withContext(Dispatchers.IO) {
            // The order matters: permission and Wi-Fi checks, then the already-connected shortcut,
            // then cleanup, scan and connect. Because the shortcut runs before
            // cleanupAllWifiConfigs, an existing connection to the same SSID is left untouched.
            Log.d(TAG, "=== 专用WiFi连接开始 ===")
            Log.d(TAG, "Android版本: ${Build.VERSION.SDK_INT}")
            Log.d(TAG, "SSID: $ssid")

            // 检查基础权限和WiFi状态
            if (!hasAllWifiPermissions()) {
                // This permission failure notifies the listener on Main. The Wi-Fi-off branch
                // below returns false without calling the listener at all.
                val errorMsg = context.getString(R.string.e66)
                Log.e(TAG, "权限检查失败: $errorMsg")
                withContext(Dispatchers.Main) {
                    listener?.onFailed(errorMsg)
                }
                return@withContext false
            }

            if (!isWifiEnabled()) {
                Log.e(TAG, "WiFi未开启")
                return@withContext false
            }

            if (isWifiConnected(ssid)) {
                Log.i(TAG, "已经连接到 $ssid")
                withContext(Dispatchers.Main) {
                    listener?.onConnected(ssid)
                }
                return@withContext true
            }

            // 清理现有配置
            cleanupAllWifiConfigs(ssid)

            // 扫描目标WiFi
            Log.d(TAG, "🔍 开始扫描WiFi...")
            // By this point cleanup has removed saved configs for this SSID, all of this app's
            // network suggestions and any stored specifier callback. onConnecting is called here
            // on the IO dispatcher.
            listener?.onConnecting(ssid)

            // Starts a fresh scan and waits up to WIFI_SCAN_TIMEOUT for the results broadcast.
            // Missing permission, Wi-Fi off, a refused startScan and a timeout all produce an
            // empty list, so each one ends in the e146 failure below.
            val scanResults = scanWifiAndroid13Plus()
            Log.d(TAG, "扫描完成，找到 ${scanResults.size} 个网络")

            if (scanResults.isEmpty()) {
                Log.d(TAG, "❌ 扫描没有找到任何WiFi网络")
                listener?.onFailed(context.getString(R.string.e146))
                return@withContext false
            }

            // ScanResult.SSID carries no quotes, so it is compared with the raw name. The match is
            // exact and case-sensitive, unlike isWifiConnected. When several access points share
            // the SSID, the first is taken and only its level is logged; the connect calls below
            // use the name, not this result.
            val target = scanResults.firstOrNull { it.SSID == ssid }
            if (target == null) {
                Log.d(TAG, "❌ 未找到目标WiFi: $ssid")
                listener?.onFailed(context.getString(R.string.e144, ssid))
                return@withContext false
            }
            Log.d(TAG, "✅ 找到目标WiFi: $ssid, 信号强度: ${target.level}")

            // 根据版本选择最适合的连接方法
            Log.d(TAG, "📡 准备连接到 $ssid")
            // The when is the last expression of the withContext lambda, so its Boolean is what
            // the method returns.
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                    Log.d(TAG, "使用 Android 13+ 专用连接策略")
                    connectToWifiAndroid13Plus(ssid, password, listener)
                }

                // Android 10-12 使用 WifiNetworkSpecifier + Suggestion 组合
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                    Log.d(TAG, "使用 Android 10-12 连接策略")
                    // The suggestion path runs only when the specifier returns false. The same
                    // listener can therefore receive onFailed from the specifier and then a later
                    // onConnected or onFailed from the suggestion attempt.
                    if (connectToWifiWithSpecifier(ssid, password, listener)) {
                        true
                    } else {
                        connectToWifiWithSuggestion(ssid, password, listener)
                    }
                }

                // Android 9 及以下使用传统方式
                else -> {
                    Log.d(TAG, "使用传统WifiConfiguration连接策略")
                    connectToWifiLegacy(ssid, password, listener)
                }
            }
        }
    }

    // 按Android版本选择连接策略
    suspend fun connectToWifiDirect(
        ssid: String,
        password: String,
        listener: WifiConnectionListener? = null
    ): Boolean {
        // Same checks and strategy choice as connectToWifiWithScan, but without
        // cleanupAllWifiConfigs, scanning or onConnecting. The target therefore does not have to
        // appear in scan results, and earlier configs are not cleared first.
        return withContext(Dispatchers.IO) {
            Log.d(TAG, "=== 优化的WiFi连接开始 ===")
            Log.d(TAG, "Android版本: ${Build.VERSION.SDK_INT}")
            Log.d(TAG, "SSID: $ssid")

            if (!hasAllWifiPermissions()) {
                val errorMsg = context.getString(R.string.e66)
                Log.e(TAG, "权限检查失败: $errorMsg")
                withContext(Dispatchers.Main) {
                    listener?.onFailed(errorMsg)
                }
                return@withContext false
            }

            if (!isWifiEnabled()) {
                Log.e(TAG, "WiFi未开启")
                return@withContext false
            }

            if (isWifiConnected(ssid)) {
                Log.i(TAG, "已经连接到 $ssid")
                withContext(Dispatchers.Main) {
                    listener?.onConnected(ssid)
                }
                return@withContext true
            }

            // 版本选择连接策略
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                    Log.d(TAG, "使用 Android 13+ 连接策略")
                    connectToWifiAndroid13Plus(ssid, password, listener)
                }
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                    Log.d(TAG, "使用 Android 10-12 连接策略")
                    // || short-circuits, so the suggestion attempt runs only when the specifier
                    // returns false.
                    connectToWifiWithSpecifier(ssid, password, listener) ||
                            connectToWifiWithSuggestion(ssid, password, listener)
                }
                else -> {
                    Log.d(TAG, "使用传统连接策略")
                    connectToWifiLegacy(ssid, password, listener)
                }
            }
        }
    }

    // 清理WiFi配置
    @SuppressLint("MissingPermission")
    internal fun cleanupAllWifiConfigs(ssid: String) {
        // Each of the three steps catches its own failures, so a failing step does not stop the
        // later ones; the outer catch only logs.
        try {
            // 1. 清理传统配置
            cleanupExistingNetworks(ssid)

            // 2. Android 10.0+ 清理网络建议
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                try {
                    // An empty list asks WifiManager to remove every suggestion this app has
                    // added, not just the ones for ssid.
                    val emptyList = listOf<WifiNetworkSuggestion>()
                    wifiManager.removeNetworkSuggestions(emptyList)
                } catch (e: Exception) {
                    Log.w(TAG, "移除网络建议失败: ${e.message}")
                }
            }

            // 3. 注销现有的网络回调
            unregisterNetworkCallback()

        } catch (e: Exception) {
            Log.e(TAG, "清理WiFi配置失败: ${e.message}")
        }
    }

    /**
     * Android 10+ WifiNetworkSpecifier 方式连接
     */
    internal suspend fun connectToWifiWithSpecifier(
        ssid: String,
        password: String,
        listener: WifiConnectionListener?
    ): Boolean {
        // Returns true only from onAvailable. It returns false from onUnavailable, the
        // WIFI_CONNECT_TIMEOUT job, an exception while building or registering, or the API 33+
        // permission check. The system asks the user to confirm a specifier request, so the wait
        // can run for the full timeout.
        return withContext(Dispatchers.IO) {
            Log.d(TAG, "--- WifiNetworkSpecifier 方式开始 ---")

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !hasNearbyDevicesPermission()) {
                withContext(Dispatchers.Main) {
                    listener?.onFailed("缺少NEARBY_WIFI_DEVICES权限，无法使用WifiNetworkSpecifier")
                }
                return@withContext false
            }

            // One AtomicBoolean decides which of onAvailable, onUnavailable, the timeout and the
            // exception path wins. Each does its work only after compareAndSet(false, true)
            // succeeds, so the continuation resumes at most once and the listener hears a single
            // outcome from this attempt.
            suspendCancellableCoroutine<Boolean> { continuation ->
                val isCompleted = AtomicBoolean(false)
                var timeoutJob: Job? = null
                var callback: ConnectivityManager.NetworkCallback? = null

                // An empty password leaves the specifier without a passphrase, which requests an
                // open network. Any non-empty password is treated as a WPA2 passphrase.
                try {
                    // 构建网络specifier
                    val specifier = WifiNetworkSpecifier.Builder()
                        .setSsid(ssid)
                        .apply { if (password.isNotEmpty()) setWpa2Passphrase(password) }
                        .build()

                    // 构建网络请求
                    val request = NetworkRequest.Builder()
                        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                        .setNetworkSpecifier(specifier)
                        .build()

                    // 网络回调
                    callback = object : ConnectivityManager.NetworkCallback() {
                        // bindProcessToNetwork routes this process's sockets over the new network
                        // until another network or null is bound. The callback stays registered
                        // and networkCallback keeps it, because unregistering it would release the
                        // requested network.
                        override fun onAvailable(network: Network) {
                            if (isCompleted.compareAndSet(false, true)) {
                                timeoutJob?.cancel()
                                Log.i(TAG, "WifiNetworkSpecifier连接成功: $ssid")

                                // 使用ConnectivityManager绑定网络
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    connectivityManager.bindProcessToNetwork(network)
                                }

                                // This launch, like the one in onUnavailable, starts a child of
                                // the enclosing withContext scope. The listener runs on Main, and
                                // withContext does not return until that child finishes.
                                launch(Dispatchers.Main) {
                                    listener?.onConnected(ssid)
                                }
                                if (continuation.isActive) continuation.resume(true)
                            }
                        }

                        // Reached when the system cannot provide the network, for example when the
                        // user declines the request. The callback is not unregistered here, and
                        // networkCallback still refers to it.
                        override fun onUnavailable() {
                            if (isCompleted.compareAndSet(false, true)) {
                                timeoutJob?.cancel()
                                Log.e(TAG, "WifiNetworkSpecifier连接失败")

                                launch(Dispatchers.Main) {
                                    listener?.onFailed(context.getString(R.string.e143))
                                }
                                if (continuation.isActive) continuation.resume(false)
                            }
                        }
                    }

                    // 注册网络请求
                    networkCallback = callback
                    // networkCallback is assigned before requestNetwork, so
                    // unregisterNetworkCallback can release this request from elsewhere once it is
                    // registered.
                    connectivityManager.requestNetwork(request, callback)
                    Log.d(TAG, "等待用户确认连接...")

                    // 超时处理
                    timeoutJob = launch {
                        // This job is a child of the withContext scope and is cancelled by
                        // onAvailable or onUnavailable. If it wins the flag, it unregisters the
                        // request, which also withdraws it from the system, then reports e145 on
                        // Main and resumes with false.
                        delay(WIFI_CONNECT_TIMEOUT)
                        if (isCompleted.compareAndSet(false, true)) {
                            Log.e(TAG, "WifiNetworkSpecifier连接超时")

                            try {
                                callback?.let { connectivityManager.unregisterNetworkCallback(it) }
                                networkCallback = null
                            } catch (e: Exception) {
                                Log.d(TAG, "注销回调失败: ${e.message}")
                            }

                            withContext(Dispatchers.Main) {
                                listener?.onFailed(context.getString(R.string.e145))
                            }
                            if (continuation.isActive) continuation.resume(false)
                        }
                    }

                    // 协程取消处理
                    continuation.invokeOnCancellation {
                        // Cancelling the caller unregisters the request only while no outcome has
                        // claimed the flag. Once the flag is set, a successful connection keeps
                        // its callback registered.
                        timeoutJob?.cancel()
                        if (!isCompleted.get()) {
                            try {
                                callback?.let { connectivityManager.unregisterNetworkCallback(it) }
                                networkCallback = null
                            } catch (e: Exception) {
                                Log.d(TAG, "取消时注销回调: ${e.message}")
                            }
                        }
                    }

                } catch (e: Exception) {
                    // Catches builder errors, such as an invalid SSID or passphrase, and a failing
                    // requestNetwork. The resume goes through a launched child so the listener is
                    // notified on Main before false is returned.
                    Log.e(TAG, "连接异常: ${e.message}", e)

                    if (isCompleted.compareAndSet(false, true)) {
                        timeoutJob?.cancel()

                        launch {
                            withContext(Dispatchers.Main) {
                                listener?.onFailed("连接异常: ${e.message ?: ""}")
                            }
                            if (continuation.isActive) continuation.resume(false)
                        }
                    }
                }
            }
        }
    }

    fun formatIpAddress(ipAddress: Int): String {
        return String.format(
            "%d.%d.%d.%d",
            ipAddress and 0xff,
            ipAddress shr 8 and 0xff,
            ipAddress shr 16 and 0xff,
            ipAddress shr 24 and 0xff
        )
    }

    // 清理现有网络配置
    @SuppressLint("MissingPermission")
    private fun cleanupExistingNetworks(ssid: String) {
        try {
            // Saved SSIDs are normally stored in quotes, so both the quoted and the raw form are
            // matched, ignoring case: Cafe matches both "cafe" and Cafe. Every match is removed,
            // not only the first. When configuredNetworks is null nothing is removed, but
            // saveConfiguration still runs.
            val quotedSsid = "\"$ssid\""
            wifiManager.configuredNetworks?.forEach { config ->
                if (config.SSID.equals(quotedSsid, ignoreCase = true) || config.SSID.equals(ssid, ignoreCase = true)) {
                    wifiManager.removeNetwork(config.networkId)
                }
            }
            wifiManager.saveConfiguration()
        } catch (e: Exception) {
            Log.e(TAG, "清理网络配置失败: ${e.message}")
        }
    }

    // 注销网络回调
    fun unregisterNetworkCallback() {
        // Releases the request held in networkCallback and clears the field; with nothing stored
        // it only sets null again. If unregistering throws, the catch skips the reset and the
        // field keeps the old callback.
        try {
            networkCallback?.let {
                connectivityManager.unregisterNetworkCallback(it)
            }
            networkCallback = null
        } catch (e: Exception) {
            Log.e(TAG, "注销网络回调失败: ${e.message}")
        }
    }

    /**
     * Android 10+ WifiNetworkSuggestion 方式连接
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    internal suspend fun connectToWifiWithSuggestion(
        ssid: String,
        password: String,
        listener: WifiConnectionListener?
    ): Boolean {
        // Success is detected indirectly. Each NETWORK_STATE_CHANGED broadcast schedules a check
        // two seconds later, and the first check that finds isWifiConnected(ssid) true resumes
        // with true. Otherwise the WIFI_CONNECT_TIMEOUT job withdraws the suggestion and resumes
        // with false. A rejected status or an exception returns false at once.
        return withContext(Dispatchers.IO) {
            Log.d(TAG, "--- WifiNetworkSuggestion 方式开始 ---")

            try {
                // 移除可能存在的旧建议
                val emptyList = listOf<WifiNetworkSuggestion>()
                // Removes every suggestion this app has added before, so the new one below is the
                // only suggestion in place.
                wifiManager.removeNetworkSuggestions(emptyList)

                // 构建网络建议
                val suggestion = WifiNetworkSuggestion.Builder()
                    .setSsid(ssid)
                    .apply { if (password.isNotEmpty()) setWpa2Passphrase(password) }
                    .setPriority(1)
                    .setIsAppInteractionRequired(false) // 自动连接
                    .build()

                val suggestions = listOf(suggestion)
                val status = wifiManager.addNetworkSuggestions(suggestions)

                // The system decides when to join a suggested network, so a successful add only
                // means the suggestion was accepted. The connection itself is awaited through
                // broadcasts below.
                if (status == WifiManager.STATUS_NETWORK_SUGGESTIONS_SUCCESS) {
                    Log.d(TAG, "网络建议添加成功，监听连接状态")

                    // 监听网络状态变化
                    suspendCancellableCoroutine<Boolean> { continuation ->
                        val filter = IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION)

                        val receiver = object : BroadcastReceiver() {
                            override fun onReceive(context: Context?, intent: Intent?) {
                                // The broadcast fires for every network state change, not only for
                                // ssid, so each one re-checks the SSID after a 2000 ms delay.
                                // Several broadcasts can queue several checks;
                                // continuation.isActive lets only the first successful one act.
                                if (intent?.action == WifiManager.NETWORK_STATE_CHANGED_ACTION) {
                                    val thisReceiver = this
                                    // 给系统一些时间进行连接
                                    CoroutineScope(Dispatchers.Main).launch {
                                        delay(2000)

                                        val connected = isWifiConnected(ssid)
                                        if (connected && continuation.isActive) {
                                            Log.i(TAG, "WifiNetworkSuggestion连接成功")

                                            // 注销广播接收器
                                            try {
                                                // The receiver is unregistered before resuming, so
                                                // later broadcasts stop scheduling checks. It uses
                                                // the context passed to onReceive.
                                                context?.unregisterReceiver(thisReceiver)
                                            } catch (e: Exception) {
                                                Log.d(TAG, "注销接收器失败: ${e.message}")
                                            }

                                            listener?.onConnected(ssid)
                                            if (continuation.isActive) continuation.resume(true)
                                        }
                                    }
                                }
                            }
                        }

                        context.registerReceiver(receiver, filter)

                        // 超时处理
                        CoroutineScope(Dispatchers.IO).launch {
                            // This job runs in its own CoroutineScope, not the withContext scope,
                            // so success does not cancel it. After a success continuation.isActive
                            // is false and it does nothing. On timeout it withdraws only the
                            // suggestion just added and reports e145 with ssid as a format
                            // argument.
                            delay(WIFI_CONNECT_TIMEOUT)
                            if (continuation.isActive) {
                                try {
                                    context.unregisterReceiver(receiver)
                                } catch (e: Exception) {
                                    Log.d(TAG, "超时时注销接收器: ${e.message}")
                                }

                                wifiManager.removeNetworkSuggestions(suggestions)
                                listener?.onFailed(context.getString(R.string.e145, ssid))
                                if (continuation.isActive) continuation.resume(false)
                            }
                        }

                        // 协程取消处理
                        continuation.invokeOnCancellation {
                            // Cancellation only unregisters the receiver; the suggestion added
                            // above stays with the system.
                            try {
                                context.unregisterReceiver(receiver)
                            } catch (e: Exception) {
                                Log.d(TAG, "取消时注销接收器: ${e.message}")
                            }
                        }
                    }
                } else {
                    // Any status other than STATUS_NETWORK_SUGGESTIONS_SUCCESS ends here; the
                    // numeric code is logged for diagnosis.
                    Log.e(TAG, "添加网络建议失败，状态码: $status")
                    withContext(Dispatchers.Main) {
                        listener?.onFailed(context.getString(R.string.e141))
                    }
                    false
                }
            } catch (e: Exception) {
                // Exceptions, including builder errors for an invalid SSID or passphrase, return
                // false without notifying the listener.
                Log.e(TAG, "WifiNetworkSuggestion连接异常: ${e.message}", e)
                false
            }
        }
    }

    /**
     * 传统 WifiConfiguration 方式连接
     * Android 10 及以上失败时改用 WifiNetworkSpecifier
     */
    @Suppress("DEPRECATION")
    internal suspend fun connectToWifiLegacy(
        ssid: String,
        password: String,
        listener: WifiConnectionListener?
    ): Boolean {
        // Saved-config path: add the config, enable it with attemptConnect, reconnect, then poll
        // isWifiConnected. On API 29 and up every failure branch, including the timeout and the
        // exception path, hands over to connectToWifiWithSpecifier instead of reporting its own
        // failure.
        return withContext(Dispatchers.IO) {
            Log.d(TAG, "--- 传统 WifiConfiguration 方式开始 ---")

            try {
                // 清理现有配置
                cleanupExistingNetworks(ssid)

                // 创建 WiFi 配置
                val config = createWifiConfiguration(ssid, password)

                // 添加网络，失败时清理后再试一次
                var networkId = wifiManager.addNetwork(config)

                // -1 is addNetwork's failure value. One retry follows a second cleanup of configs
                // with the same SSID.
                if (networkId == -1) {
                    cleanupExistingNetworks(ssid)
                    networkId = wifiManager.addNetwork(config)
                }

                if (networkId == -1) {
                    Log.e(TAG, "添加网络配置失败！")
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        return@withContext connectToWifiWithSpecifier(ssid, password, listener)
                    }
                    withContext(Dispatchers.Main) {
                        listener?.onFailed("添加网络配置失败")
                    }
                    return@withContext false
                }

                // 保存配置并断开当前连接
                wifiManager.saveConfiguration()
                // The current link is dropped and the code pauses 500 ms before enableNetwork, so
                // the reconnect below starts from a disconnected state.
                wifiManager.disconnect()
                delay(500)

                // 启用网络
                val enabled = wifiManager.enableNetwork(networkId, true)

                // enableNetwork with attemptConnect set to true also disables the other saved
                // networks for this attempt. false means the system refused to enable the config.
                if (!enabled) {
                    Log.e(TAG, "启用网络失败！")
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        return@withContext connectToWifiWithSpecifier(ssid, password, listener)
                    }
                    withContext(Dispatchers.Main) {
                        listener?.onFailed("启用网络失败")
                    }
                    return@withContext false
                }

                // 重连并等待连接结果
                wifiManager.reconnect()

                val startTime = System.currentTimeMillis()
                val timeout = WIFI_CONNECT_TIMEOUT

                while (System.currentTimeMillis() - startTime < timeout) {
                    delay(300)

                    // This passes only when WifiManager reports ssid. The loop polls every 300 ms,
                    // which gives at most about 66 checks in 20 s.
                    val isConnectedWithSignal = isWifiConnected(ssid)

                    if (isConnectedWithSignal) {
                        Log.i(TAG, "WiFi连接成功(传统方式): $ssid")
                        withContext(Dispatchers.Main) {
                            listener?.onConnected(ssid)
                        }
                        return@withContext true
                    }
                }

                Log.e(TAG, "WiFi连接超时(传统方式)")
                // On timeout the added config is removed and saved, so a failed attempt leaves no
                // saved network behind before any fallback runs.
                wifiManager.removeNetwork(networkId)
                wifiManager.saveConfiguration()

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    return@withContext connectToWifiWithSpecifier(ssid, password, listener)
                }

                withContext(Dispatchers.Main) {
                    listener?.onFailed("WiFi连接超时")
                }
                false
            } catch (e: Exception) {
                // Any exception, including one from addNetwork or enableNetwork, takes the same
                // path as the other failures: specifier fallback on API 29+, otherwise a listener
                // failure on Main.
                Log.e(TAG, "传统方式异常: ${e.message}", e)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    return@withContext connectToWifiWithSpecifier(ssid, password, listener)
                }

                withContext(Dispatchers.Main) {
                    listener?.onFailed("传统方式异常: ${e.message ?: ""}")
                }
                false
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun createWifiConfiguration(ssid: String, password: String): WifiConfiguration {
        // WifiConfiguration expects the SSID and a text passphrase in double quotes, since an
        // unquoted preSharedKey is read as hex; for example, Home becomes "Home". With a password
        // the config allows WPA and RSN using CCMP or TKIP, with priority 100. Without one it is
        // an open network using KeyMgmt.NONE.
        return WifiConfiguration().apply {
            SSID = "\"$ssid\""

            if (password.isNotEmpty()) {
                preSharedKey = "\"$password\""
                allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK)
                allowedProtocols.set(WifiConfiguration.Protocol.WPA)
                allowedProtocols.set(WifiConfiguration.Protocol.RSN)
                allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN)
                allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP)
                allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP)
                allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP)
                allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP)
                priority = 100
            } else {
                allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN)
            }
            status = WifiConfiguration.Status.ENABLED
        }
    }

    /**
     * Android 13+ 连接方法
     * 先尝试 WifiNetworkSpecifier，失败后使用 WifiNetworkSuggestion
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    internal suspend fun connectToWifiAndroid13Plus(
        ssid: String,
        password: String,
        listener: WifiConnectionListener?
    ): Boolean {
        // Tries the specifier, and only on false tries the suggestion. A failed specifier reports
        // onFailed before the suggestion attempt's own result arrives.
        return if (connectToWifiWithSpecifier(ssid, password, listener)) {
            true
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            connectToWifiWithSuggestion(ssid, password, listener)
        } else {
            // 最终备用方案
            withContext(Dispatchers.Main) {
                Log.w(TAG, "Android 13+ 最终降级方案")
                listener?.onFailed("WiFi连接失败: $ssid")
            }
            false
        }
    }

    /**
     * 主动触发WiFi扫描并等待扫描结果广播
     */
    @SuppressLint("MissingPermission")
    private suspend fun scanWifiAndroid13Plus(): List<ScanResult> {
        // Called from connectToWifiWithScan on every API level. Below 33,
        // hasNearbyDevicesPermission is true, so only Wi-Fi state gates the scan.
        return withContext(Dispatchers.IO) {
            Log.d(TAG, "Android 13+ 扫描开始")

            if (!hasNearbyDevicesPermission()) {
                Log.e(TAG, "缺少 NEARBY_WIFI_DEVICES 权限")
                return@withContext emptyList()
            }

            if (!isWifiEnabled()) {
                Log.e(TAG, "WiFi未开启")
                return@withContext emptyList()
            }

            // The receiver is registered before startScan so a fast broadcast is not missed.
            // isCompleted ensures that only one of the receiver, the startScan failure, the
            // timeout and the exception path resumes the continuation.
            return@withContext suspendCancellableCoroutine<List<ScanResult>> { continuation ->
                var isCompleted = false
                var timeoutJob: Job? = null

                val receiver = object : BroadcastReceiver() {
                    override fun onReceive(context: Context?, intent: Intent?) {
                        // Any delivery of the action counts as completion, and
                        // EXTRA_RESULTS_UPDATED is not checked. The results read are whatever
                        // WifiManager holds at that moment.
                        if (!isCompleted) {
                            isCompleted = true
                            timeoutJob?.cancel()
                            try {
                                this@WifiConnectionManager.context.unregisterReceiver(this)
                            } catch (e: Exception) {
                                Log.d(TAG, "注销接收器失败: ${e.message}")
                            }
                            continuation.resume(wifiManager.scanResults ?: emptyList())
                        }
                    }
                }

                try {
                    val filter = IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)

                    // RECEIVER_NOT_EXPORTED is passed on API 26+. SCAN_RESULTS_AVAILABLE_ACTION is
                    // a system broadcast, which a non-exported receiver still receives.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
                    } else {
                        context.registerReceiver(receiver, filter)
                    }

                    val scanStarted = wifiManager.startScan()

                    // startScan returns false when the system throttles or refuses the scan. The
                    // receiver is removed and an empty list returned at once, without waiting.
                    if (!scanStarted) {
                        isCompleted = true
                        context.unregisterReceiver(receiver)
                        Log.e(TAG, "启动扫描失败")
                        continuation.resume(emptyList())
                        return@suspendCancellableCoroutine
                    }

                    // 超时处理
                    timeoutJob = launch {
                        // This job is a child of the withContext scope, and onReceive cancels it
                        // when results arrive first. After WIFI_SCAN_TIMEOUT (20 s) with no
                        // broadcast, it unregisters the receiver and resumes with an empty list.
                        delay(WIFI_SCAN_TIMEOUT)
                        if (!isCompleted && continuation.isActive) {
                            isCompleted = true
                            try {
                                context.unregisterReceiver(receiver)
                            } catch (e: Exception) {
                                Log.d(TAG, "超时时注销接收器: ${e.message}")
                            }
                            continuation.resume(emptyList())
                        }
                    }

                } catch (e: Exception) {
                    // Registering or startScan threw, for example a SecurityException; the result
                    // is an empty list.
                    Log.e(TAG, "注册广播失败: ${e.message}")
                    isCompleted = true
                    continuation.resume(emptyList())
                }
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private fun isAndroid13PlusCompatible(): Boolean {
        // Returns false below API 33. Otherwise it returns true unless the model contains a listed
        // substring and the manufacturer matches none of the listed names; a listed model from a
        // samsung device still gives true.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return false

        val manufacturer = Build.MANUFACTURER.lowercase()
        val model = Build.MODEL.lowercase()

        val knownCompatibleManufacturers = listOf("samsung", "google", "xiaomi", "oneplus", "oppo", "vivo")
        val knownProblematicModels = listOf("some_model")

        return !knownProblematicModels.any { model.contains(it) } ||
                knownCompatibleManufacturers.any { manufacturer.contains(it) }
    }

    /**
     * Callbacks for a connect attempt. In this class a single attempt can call onFailed more than
     * once when one strategy falls through to another. Calls arrive on Main in some paths and on
     * the IO dispatcher in others.
     */
    interface WifiConnectionListener {
        fun onConnected(ssid: String)
        fun onDisconnected(ssid: String)
        fun onFailed(error: String)
        fun onConnecting(ssid: String)
    }

    interface WifiScanListener {
        fun onScanResults(results: List<ScanResult>)
        fun onScanStarted()
        fun onScanFailed(error: String)
    }

    fun openWifiSettings() {
        // FLAG_ACTIVITY_NEW_TASK is needed because context may be a non-Activity context; without
        // it startActivity throws.
        Intent(Settings.ACTION_WIFI_SETTINGS).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(this)
        }
    }

    /**
     * 跳转到位置设置页面
     */
    fun openLocationSettings() {
        Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(this)
        }
    }

    fun openAppSettings() {
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // The package URI opens this app's details page, where the user can grant permissions
            // that were denied earlier.
            data = Uri.fromParts("package", context.packageName, null)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(this)
        }
    }

    fun diagnoseWifiState(ssid: String) {
        try {
            Log.d(TAG, "=== WiFi诊断开始 (Android ${Build.VERSION.SDK_INT}) ===")
            Log.d(TAG, "WiFi开启: ${isWifiEnabled()}")
            Log.d(TAG, "权限检查: ${hasAllWifiPermissions()}")

            val connectionInfo = wifiManager.connectionInfo
            Log.d(TAG, "当前连接: ${connectionInfo?.ssid}")
            Log.d(TAG, "IP地址: ${connectionInfo?.let { formatIpAddress(it.ipAddress) }}")

            val networks = wifiManager.configuredNetworks
            Log.d(TAG, "已配置网络: ${networks?.size ?: 0}")

            Log.d(TAG, "=== WiFi诊断结束 ===")
        } catch (e: Exception) {
            Log.e(TAG, "诊断失败: ${e.message}")
        }
    }

    @Suppress("DEPRECATION")
    fun getWifiSignalLevel(ssid: String): Int {
        // Reads cached scan results only, with no new scan, and matches the SSID exactly. RSSI is
        // mapped into 5 buckets, 0 weakest to 4 strongest; -1 means the SSID is not in the cache.
        val scanResults = getScanResults()
        val result = scanResults.firstOrNull { it.SSID == ssid }
        return result?.let {
            WifiManager.calculateSignalLevel(it.level, 5)
        } ?: -1
    }

    @SuppressLint("MissingPermission")
    fun forgetNetwork(ssid: String): Boolean {
        return try {
            // Only the first matching saved config is removed, unlike cleanupExistingNetworks,
            // which removes all matches. -1 from findExistingNetwork, including when no list is
            // available, returns false.
            val networkId = findExistingNetwork(ssid)
            if (networkId != -1) {
                wifiManager.removeNetwork(networkId)
                wifiManager.saveConfiguration()
                Log.i(TAG, "已忘记网络: $ssid")
                true
            } else false
        } catch (e: Exception) {
            Log.e(TAG, "忘记网络失败: ${e.message}")
            false
        }
    }

    // ==================== 辅助方法 ====================

    @Suppress("DEPRECATION")
    @SuppressLint("MissingPermission")
    fun getScanResults(): List<ScanResult> {
        return try {
            // Unlike safeGetScanResults, there is no NEARBY_WIFI_DEVICES pre-check. Any exception
            // is logged and returned as an empty list.
            wifiManager.scanResults ?: emptyList()
        } catch (e: Exception) {
            Log.e(TAG, "获取扫描结果失败: ${e.message}")
            emptyList()
        }
    }

    @Suppress("DEPRECATION")
    @SuppressLint("MissingPermission")
    fun disconnectWifi(ssid: String): Boolean {
        return try {
            // Disables, removes and saves the config before disconnecting, so the saved entry is
            // deleted as well; this also forgets the network. Returns false when no matching
            // config is found.
            val networkId = findExistingNetwork(ssid)
            if (networkId != -1) {
                wifiManager.disableNetwork(networkId)
                wifiManager.removeNetwork(networkId)
                wifiManager.saveConfiguration()
                wifiManager.disconnect()
                Log.i(TAG, "已断开WiFi: $ssid")
                true
            } else false
        } catch (e: Exception) {
            Log.e(TAG, "断开WiFi失败: ${e.message}")
            false
        }
    }

    @Suppress("DEPRECATION")
    @SuppressLint("MissingPermission")
    private fun findExistingNetwork(ssid: String): Int {
        // Matches quoted or raw SSIDs ignoring case, the same rule as cleanupExistingNetworks, and
        // returns the first match's networkId. A null configuredNetworks or no match returns -1.
        val configuredNetworks = wifiManager.configuredNetworks ?: return -1
        val quotedSSID = "\"$ssid\""
        return configuredNetworks.firstOrNull {
            it.SSID.equals(quotedSSID, ignoreCase = true) ||
                    it.SSID.equals(ssid, ignoreCase = true)
        }?.networkId ?: -1
    }
}
