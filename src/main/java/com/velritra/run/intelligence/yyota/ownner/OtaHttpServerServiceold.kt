/*
 * Runs a foreground service that hosts a NanoHTTPD server on a configurable port for OTA file
 * transfer over the local network. An ACTION_START intent reads the port, promotes the service to
 * the foreground with an ongoing low-priority notification, then starts the server and reports the
 * chosen IPv4 address through the companion's shared serverListener. ACTION_STOP or onDestroy
 * stops the server and reports that to the listener. The high-performance Wi-Fi lock is taken in
 * onCreate and released in onDestroy, so it spans every start and stop cycle of one service
 * instance.
 */
package com.velritra.run.intelligence.yyota.ownner

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Build
import android.os.IBinder
import android.util.Log

import androidx.core.app.NotificationCompat

import fi.iki.elonen.NanoHTTPD

import java.io.IOException
import java.net.Inet4Address
import java.net.NetworkInterface
import java.util.Collections

class OtaHttpServerServiceold : Service() {
    /**
     * Null when no server exists; stopHttpServer resets it so the next start builds a fresh
     * instance.
     */
    private var server: NanoHTTPD? = null
    /**
     * Overwritten on each ACTION_START, falling back to 8888 when the intent has no port extra.
     */
    private var serverPort = 8888
    /**
     * Held from onCreate until onDestroy; stays null if creating the lock threw.
     */
    private var wifiLock: WifiManager.WifiLock? = null

    companion object {
        private const val TAG = "HttpServerService"
        private const val CHANNEL_ID = "http_server_channel"
        private const val NOTIFICATION_ID = 1001
        /**
         * Passed to NanoHTTPD.start as the socket read timeout in milliseconds, so 300000 is five
         * minutes.
         */
        private const val SOCKET_TIMEOUT = 300000 // 5分钟超时
        
        const val ACTION_START = "com.ikotek.otademo.action.START_SERVER"
        const val ACTION_STOP = "com.ikotek.otademo.action.STOP_SERVER"
        const val EXTRA_FILE_PATH = "file_path"
        const val EXTRA_PORT = "port"
        const val EXTRA_FILE_NAME = "file_name"
        
        // 服务状态回调
        var serverListener: ServerListener? = null
    }

    /**
     * Errors from serve arrive on NanoHTTPD request threads, while start and stop callbacks come
     * from the thread running onStartCommand or onDestroy.
     */
    interface ServerListener {
        fun onServerStarted(ip: String, port: Int)
        fun onClientConnected(clientIp: String)
        fun onFileRequested(fileName: String, clientIp: String)
        fun onError(error: String)
        fun onServerStopped()
    }

    override fun onCreate() {
        super.onCreate()
        createNotificationChannel()
        acquireWifiLock()
        Log.d(TAG, "HttpServerService onCreate")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d(TAG, "HttpServerService onStartCommand: ${intent?.action}")
        when (intent?.action) {
            ACTION_START -> {
                serverPort = intent.getIntExtra(EXTRA_PORT, 8888)

                Log.d(TAG, "收到启动参数:")
                Log.d(TAG, "  端口: $serverPort")

                // The service goes to the foreground before the server starts, so the notification
                // shows even when binding the port fails.
                startForeground(
                    NOTIFICATION_ID,
                    createNotification("HTTP服务器运行中", "准备传输文件...")
                )

                startHttpServer()
            }
            ACTION_STOP -> {
                // onDestroy later calls stopHttpServer again; server is then null, so only the log
                // and another onServerStopped callback run.
                stopHttpServer()
                stopForeground(STOP_FOREGROUND_REMOVE)
                stopSelf()
            }
        }
        // START_NOT_STICKY keeps the system from recreating the service with a null intent, which
        // would match neither action and leave the server down while holding the Wi-Fi lock.
        return START_NOT_STICKY
    }

    /**
     * Binding is refused; callers control the service only through start intents.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        Log.d(TAG, "HttpServerService onDestroy")
        stopHttpServer()
        releaseWifiLock()
        super.onDestroy()
    }

    private fun createNotificationChannel() {
        // Notification channels exist only from API 26; on older versions NotificationCompat
        // ignores the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                CHANNEL_ID,
                "HTTP服务器",
                NotificationManager.IMPORTANCE_LOW
            ).apply {
                description = "OTA文件传输服务"
                setShowBadge(false)
            }
            val manager = getSystemService(NotificationManager::class.java)
            manager?.createNotificationChannel(channel)
        }
    }

    private fun createNotification(title: String, content: String): Notification {
        // Tapping the notification opens the app's launch activity, and FLAG_IMMUTABLE is required
        // for PendingIntents on API 31 and later.
        val pendingIntent = PendingIntent.getActivity(
            this, 0,
            packageManager.getLaunchIntentForPackage(packageName),
            PendingIntent.FLAG_IMMUTABLE
        )

        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle(title)
            .setContentText(content)
            .setSmallIcon(android.R.drawable.ic_menu_upload)
            .setContentIntent(pendingIntent)
            .setOngoing(true)
            .setPriority(android.app.Notification.PRIORITY_LOW)
            .build()
    }

    private fun acquireWifiLock() {
        try {
            val wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            // A failure is only logged, leaving wifiLock null or not held, and the service still
            // runs.
            wifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "HttpServerWifiLock")
            wifiLock?.acquire()
            Log.d(TAG, "已获取WiFi高性能锁")
        } catch (e: Exception) {
            Log.e(TAG, "获取WiFi锁失败: ${e.message}")
        }
    }

    private fun releaseWifiLock() {
        try {
            // The isHeld check avoids releasing an unheld reference-counted lock, which throws.
            if (wifiLock?.isHeld == true) {
                wifiLock?.release()
                Log.d(TAG, "已释放WiFi锁")
            }
            wifiLock = null
        } catch (e: Exception) {
            Log.e(TAG, "释放WiFi锁失败: ${e.message}")
        }
    }

    private fun startHttpServer() {
        // A repeated ACTION_START while running returns here, so a new port in that intent has no
        // effect until the server is stopped.
        if (server?.isAlive == true) {
            Log.d(TAG, "服务器已在运行")
            return
        }

        try {
            // The anonymous subclass wraps the default serve so that any exception becomes a 500
            // plain-text response and an onError callback, instead of reaching NanoHTTPD.
            server = object : NanoHTTPD(serverPort) {
                override fun serve(session: IHTTPSession): Response {
                    return try {
                         super.serve(session)
                    } catch (e: Exception) {
                        Log.e(TAG, "处理请求错误: ${e.message}", e)
                        serverListener?.onError(e.message ?: "Unknown error")
                        newFixedLengthResponse(
                            Response.Status.INTERNAL_ERROR,
                            "text/plain",
                            "Server error: ${e.message}"
                        )
                    }
                }
            }

            // The second argument, false, makes the listener thread non-daemon. If the port cannot
            // be bound, an IOException goes to the catch; server keeps the unstarted instance,
            // whose isAlive is false, so a later start replaces it.
            server?.start(SOCKET_TIMEOUT, false)
            // The address is looked up only after start succeeds, so onServerStarted is never sent
            // for a failed bind.
            val ip = getLocalIpAddress()
            Log.d(TAG, "HTTP服务器已启动: $ip:$serverPort, 超时: ${SOCKET_TIMEOUT}ms")

            serverListener?.onServerStarted(ip, serverPort)

        } catch (e: IOException) {
            Log.e(TAG, "启动服务器失败: ${e.message}")
            serverListener?.onError(e.message ?: "Failed to start server")
        }
    }

    private fun stopHttpServer() {
        // When server is null, the stop call is skipped, but onServerStopped still fires.
        server?.stop()
        server = null
        Log.d(TAG, "HTTP服务器已停止")
        serverListener?.onServerStopped()
    }

    private fun updateNotification(title: String, content: String) {
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Reposting under NOTIFICATION_ID replaces the text of the foreground notification instead
        // of adding a second one.
        manager.notify(NOTIFICATION_ID, createNotification(title, content))
    }

    private fun getLocalIpAddress(): String {
        try {
            val interfaces = Collections.list(NetworkInterface.getNetworkInterfaces())
            val availableIps = mutableListOf<Pair<String, String>>() // (interfaceName, ip)

            for (networkInterface in interfaces) {
                val addresses = Collections.list(networkInterface.inetAddresses)
                for (address in addresses) {
                    if (!address.isLoopbackAddress && address is Inet4Address) {
                        address.hostAddress?.let {
                            availableIps.add(Pair(networkInterface.name, it))
                            Log.d(TAG, "发现可用 IP - 接口: ${networkInterface.name}, IP: $it")
                        }
                    }
                }
            }

            if (availableIps.isEmpty()) {
                Log.e(TAG, "未找到可用的 IP 地址")
                return "127.0.0.1"
            }

            val selectedIp = selectIpByInterfacePriority(availableIps)
            Log.d(TAG, "✅ 最终选择 IP: $selectedIp")
            return selectedIp

        } catch (e: Exception) {
            Log.e(TAG, "获取 IP 失败: ${e.message}")
        }
        return "127.0.0.1"
    }

    /**
     * 根据接口名称和优先级选择最合适的 IP
     */
    private fun selectIpByInterfacePriority(availableIps: List<Pair<String, String>>): String {
        // 定义接口名称优先级规则
        val priorityRules = listOf<(String) -> Boolean>(
            // 1. 优先 P2P 接口
            { it.contains("p2p", ignoreCase = true) },

            // 2. 其次 WLAN 接口
            { it.startsWith("wlan") },

            // 3. 最后使用其他接口
            { true }
        )

        for (rule in priorityRules) {
            val matchedIps = availableIps.filter { (ifaceName, _) ->
                rule(ifaceName)
            }

            // The last rule accepts any name, so a non-empty list always returns from inside this
            // loop.
            if (matchedIps.isNotEmpty()) {
                // 优先选择第一个匹配的接口
                val selected = matchedIps.first()
                Log.d(TAG, "按接口优先级选择 - 接口: ${selected.first}, IP: ${selected.second}")
                return selected.second
            }
        }

        // 如果都没匹配到，返回第一个可用 IP
        return availableIps.first().second
    }
}
