/*
 * Runs a foreground Android service that hosts a NanoHTTPD server on a configurable port while
 * holding a high-performance WiFi lock. onCreate creates the notification channel and takes the
 * lock. An ACTION_START intent reads the port, makes the service foreground and (re)starts the
 * server. ACTION_STOP stops the server with callbacks, removes the notification and stops the
 * service, while onDestroy stops it silently and releases the lock. Server events reach callers
 * through the static serverListener, and a stop request also sends a package-scoped broadcast.
 */
package com.velritra.run.intelligence.yyota.ownner

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import fi.iki.elonen.NanoHTTPD
import java.net.Inet4Address
import java.net.NetworkInterface
import java.util.Collections

/**
 * HTTP服务器前台服务
 * 功能：提供HTTP文件服务、保持WiFi不休眠、显示前台通知
 */
class OtaHttpServerService : Service() {
    
    // 服务器监听接口
    interface ServerListener {
        /**
         * onServerStarted runs on the thread that delivered the start command, while onError may
         * also fire from inside request handling on NanoHTTPD's worker threads.
         */
        fun onServerStarted(ip: String, port: Int)
        fun onServerStopped()
        fun onError(error: String)
        fun onClientConnected(clientIp: String)
        fun onFileRequested(fileName: String, clientIp: String)
    }

    
    /**
     * Holds the running server instance; startHttpServer replaces it and stopHttpServer sets it to
     * null, so null means no server is held.
     */
    private var server: NanoHTTPD? = null
    private var wifiLock: WifiManager.WifiLock? = null
    /**
     * Overwritten from EXTRA_PORT on each ACTION_START, which also falls back to 8888 when the
     * extra is absent.
     */
    private var serverPort = 8888
    private var hasStartedServer = false  // 标记是否已启动过服务器(避免重复停止时发送回调)
    private var filePath: String? = null
    private var fileName: String? = null
    /**
     * Only selects the log prefix in serverLogPrefix; it starts as SERVER_SOURCE_MANUAL.
     */
    private var serverSource: String = SERVER_SOURCE_MANUAL
    
    companion object {
        private const val TAG = "HttpServerService"

        // HTTP传输超时时间（毫秒）
        private const val SOCKET_TIMEOUT = 300000

        // 服务器监听器（静态变量）
        var serverListener: ServerListener? = null
        /**
         * The same id is used by startForeground and updateNotification, so an update replaces the
         * foreground notification instead of adding a second one.
         */
        private const val NOTIFICATION_ID = 1001
        /**
         * Must match between createNotificationChannel and createNotification, because on Android
         * O and later a notification posted to a channel that was never created is not shown.
         */
        private const val CHANNEL_ID = "http_server_channel"
        
        // Service Intent Actions
        const val ACTION_START = "com.ikotek.core.action.START_SERVER"
        const val ACTION_STOP = "com.ikotek.core.action.STOP_SERVER"

        // Intent extras
        const val EXTRA_FILE_PATH = "file_path"
        const val EXTRA_FILE_NAME = "file_name"
        const val EXTRA_PORT = "port"
        const val EXTRA_SERVER_SOURCE = "server_source"

        /**
         * Each source value maps to its own log prefix in serverLogPrefix; any other string gets
         * the generic prefix.
         */
        const val SERVER_SOURCE_INIT = "init"
        const val SERVER_SOURCE_MANUAL = "manual"
    }
    
    /**
     * Binding is not supported, so callers control the service only through start intents carrying
     * ACTION_START or ACTION_STOP.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
    
    /**
     * The channel must exist before ACTION_START posts the foreground notification, and the WiFi
     * lock taken here pairs with the release in onDestroy.
     */
    override fun onCreate() {
        super.onCreate()
        createNotificationChannel()
        acquireWifiLock()
        Log.d(TAG, "HttpServerService onCreate")
    }
    
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d(TAG, "HttpServerService onStartCommand: ${intent?.action}")

        // An intent with a null or unknown action changes nothing and only returns the start flag.
        when (intent?.action) {
            ACTION_START -> {
                serverPort = intent.getIntExtra(EXTRA_PORT, 8888)

                // 启动前台服务
                val notification = createNotification("HTTP服务器运行中", "准备传输文件...")
                // The service becomes foreground before the server starts, so it is already
                // foreground while startHttpServer runs.
                startForeground(NOTIFICATION_ID, notification)

                // 启动HTTP服务器
                startHttpServer()
            }
            ACTION_STOP -> {
                // Passing true makes stopHttpServer fire onServerStopped and the SERVER_STOPPED
                // broadcast; the later onDestroy call passes false and, with server now null,
                // returns at the guard, so the callbacks fire once.
                stopHttpServer(true)
                stopForeground(STOP_FOREGROUND_REMOVE)
                stopSelf()
            }
        }

        // The system does not recreate the service after killing the process, so the server is
        // not started again automatically.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        Log.d(TAG, "HttpServerService onDestroy")
        // 服务销毁时直接清理资源，不需要发送回调（静默模式）
        stopHttpServer(false)
        // Runs after the server is stopped, pairing with the acquire in onCreate.
        releaseWifiLock()
        super.onDestroy()
    }
    
    /**
     * 创建通知渠道
     */
    private fun createNotificationChannel() {
        // Notification channels exist only from Android 8.0 (API 26); older versions ignore the
        // channel id given to the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                CHANNEL_ID,
                "HTTP服务器",
                NotificationManager.IMPORTANCE_LOW
            ).apply {
                description = "文件传输服务"
                setShowBadge(false)
            }
            
            val notificationManager = getSystemService(NotificationManager::class.java)
            notificationManager?.createNotificationChannel(channel)
        }
    }
    
    /**
     * 创建前台通知
     */
    private fun createNotification(title: String, content: String): Notification {
        // FLAG_IMMUTABLE meets the Android 12 rule that every PendingIntent must declare its
        // mutability.
        val notificationIntent = Intent()
        val pendingIntent = PendingIntent.getActivity(
            this, 0, notificationIntent,
            PendingIntent.FLAG_IMMUTABLE
        )
        
        // setOngoing keeps the user from swiping the notification away, and the low priority
        // matches the channel's IMPORTANCE_LOW on pre-O devices, where priority applies instead of
        // channel importance.
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle(title)
            .setContentText(content)
            .setSmallIcon(android.R.drawable.ic_menu_upload)
            .setContentIntent(pendingIntent)
            .setOngoing(true)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .build()
    }
    
    /**
     * 获取WiFi锁，防止WiFi休眠
     */
    private fun acquireWifiLock() {
        try {
            // Any failure, such as a SecurityException, is logged and leaves wifiLock null, so
            // releaseWifiLock then does nothing.
            val wifiManager = applicationContext.getSystemService(WIFI_SERVICE) as WifiManager
            wifiLock = wifiManager.createWifiLock(
                WifiManager.WIFI_MODE_FULL_HIGH_PERF,
                "HttpServerWifiLock"
            ).apply {
                acquire()
            }
            Log.d(TAG, "已获取WiFi高性能锁")
        } catch (e: Exception) {
            Log.e(TAG, "获取WiFi锁失败: ${e.message}")
        }
    }
    
    /**
     * 释放WiFi锁
     */
    private fun releaseWifiLock() {
        try {
            // isHeld is checked because releasing a lock that is not held throws; the field is
            // cleared either way, so a second call does nothing.
            wifiLock?.let {
                if (it.isHeld) {
                    it.release()
                    Log.d(TAG, "已释放WiFi锁")
                }
            }
            wifiLock = null
        } catch (e: Exception) {
            Log.e(TAG, "释放WiFi锁失败: ${e.message}")
        }
    }
    
    /**
     * 启动HTTP服务器
     */
    private fun startHttpServer() {
        // A server still alive from an earlier ACTION_START is stopped first so the new instance
        // can bind the same port, and the calling thread pauses 300 ms before binding again.
        if (server?.isAlive == true) {
            Log.d(TAG, "${serverLogPrefix()} 服务器已在运行，先停止旧实例再重启")
            server?.stop()
            server = null
            hasStartedServer = false
            Thread.sleep(300)
        }
        
        try {
            // The anonymous subclass wraps NanoHTTPD's default serve so that any exception becomes
            // a 500 text response and an onError callback instead of leaving request handling.
            server = object : NanoHTTPD(serverPort) {
                override fun serve(session: IHTTPSession): Response {
                    // 捕获所有异常，避免服务器崩溃
                    return try {
                        super.serve(session)
                    } catch (e: Exception) {
                        Log.e(TAG, "处理请求错误: ${e.message}", e)
                        // 通知监听器
                        serverListener?.onError(e.message ?: "Unknown error")
                        
                        newFixedLengthResponse(
                            Response.Status.INTERNAL_ERROR,
                            "text/plain",
                            "Server error: ${e.message}"
                        )
                    }
                }
            }
            
            // start opens the listening socket and throws if the port cannot be bound; the catch
            // below turns that into onError. With daemon set to false, the listener thread is not
            // a daemon thread.
            server?.start(SOCKET_TIMEOUT, false)

            // The address is resolved only after a successful start, so onServerStarted reports an
            // address only when the server is listening.
            val ip = getLocalIpAddress()
            Log.d(TAG, "HTTP服务器已启动: $ip:$serverPort, 超时: ${SOCKET_TIMEOUT}ms")
            

            // 通知监听器
            serverListener?.onServerStarted(ip, serverPort)

        } catch (e: Exception) {
            // The failed instance is dropped, so a later stop finds no server to stop.
            Log.e(TAG, "${serverLogPrefix()} 启动服务器失败：${e.message}", e)
            serverListener?.onError("启动服务器失败：${e.message}")
            server = null
        }
    }

    /**
     * 停止HTTP服务器
     * @param notify 是否发送停止回调（点击停止接口时为true，服务销毁时为false）
     */
    private fun stopHttpServer(notify: Boolean) {
        // Returns early, without callbacks, when the flag is clear and no server is held, so a
        // stop followed by onDestroy reports only once.
        if (!hasStartedServer && server == null) {
            Log.d(TAG, "${serverLogPrefix()} HTTP 服务器已是停止状态")
            return
        }

        server?.stop()
        server = null
        hasStartedServer = false
        Log.d(TAG, "${serverLogPrefix()} HTTP 服务器已停止")
        if (notify) {
            // 通知监听器
            serverListener?.onServerStopped()
            // Sends the action <packageName>.SERVER_STOPPED with port 0 and no ip extra.
            sendBroadcast("SERVER_STOPPED", null, 0)
        }
    }

    /**
     * 发送广播消息
     */
    private fun sendBroadcast(event: String, ip: String?, port: Int) {
        try {
            val packageName = applicationContext.packageName
            // For example, event SERVER_STOPPED in package com.example.app gives the action
            // com.example.app.SERVER_STOPPED; setPackage limits delivery to receivers in the same
            // app.
            val action = "$packageName.$event"
            val broadcastIntent = Intent(action).apply {
                setPackage(packageName)
                ip?.let { putExtra("ip", it) }
                putExtra("port", port)
            }
            sendBroadcast(broadcastIntent)
            Log.d(TAG, "发送广播：$event")
        } catch (e: Exception) {
            Log.e(TAG, "发送广播失败：${e.message}")
        }
    }

    private fun serverLogPrefix(): String {
        return when (serverSource) {
            SERVER_SOURCE_INIT -> "[初始化临时服务器]"
            SERVER_SOURCE_MANUAL -> "[手动升级服务器]"
            else -> "[HTTP服务器]"
        }
    }
    
    /**
     * 更新通知内容
     */
    private fun updateNotification(title: String, content: String) {
        // Reuses NOTIFICATION_ID, so posting replaces the current foreground notification in
        // place.
        val notification = createNotification(title, content)
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(NOTIFICATION_ID, notification)
    }
    
    /**
     * 获取本地IP地址
     * 优先级说明：
     * 1. 名称包含p2p的接口优先
     * 2. 名称以wlan开头的接口次之
     * 3. 其他接口中的第一个
     *
     * @return 选择的IP地址，如果未找到则返回127.0.0.1
     */
    private fun getLocalIpAddress(): String {
        // Starts at the loopback fallback, so an exception during enumeration still returns
        // 127.0.0.1.
        var desiredIp = "127.0.0.1"

        try {
            // 获取所有网络接口
            val interfaces = Collections.list(NetworkInterface.getNetworkInterfaces())
            val availableIps = mutableListOf<Pair<String, String>>() // (接口名, IP地址)

            for (networkInterface in interfaces) {
                val addresses = Collections.list(networkInterface.inetAddresses)

                for (address in addresses) {
                    // Only non-loopback IPv4 addresses are collected; IPv6 and 127.x addresses are
                    // skipped.
                    if (!address.isLoopbackAddress && address is Inet4Address) {
                        val hostAddress = address.hostAddress
                        if (hostAddress != null) {
                            // 记录接口名和IP地址
                            availableIps.add(Pair(networkInterface.name, hostAddress))
                            Log.d(TAG, "发现可用 IP - 接口: ${networkInterface.name}, IP: $hostAddress")
                        }
                    }
                }
            }

            if (availableIps.isEmpty()) {
                Log.e(TAG, "未找到可用的 IP 地址")
                return "127.0.0.1"
            }

            // 根据接口优先级选择 IP
            desiredIp = selectIpByInterfacePriority(availableIps)
            Log.d(TAG, "✅ 最终选择 IP: $desiredIp")

        } catch (e: Exception) {
            Log.e(TAG, "获取 IP 失败: ${e.message}")
        }

        return desiredIp
    }

    /**
     * 根据接口优先级选择 IP 地址
     *
     * 优先级顺序：
     * 1. 名称包含p2p的接口（不区分大小写）
     * 2. 名称以wlan开头的接口
     * 3. 任意接口
     */
    private fun selectIpByInterfacePriority(availableIps: List<Pair<String, String>>): String {
        // 按接口名判断的优先级规则，从高到低：p2p > wlan > 任意接口
        val priorities = listOf(
            { name: String -> name.contains("p2p", ignoreCase = true) },
            { name: String -> name.startsWith("wlan") },
            { _: String -> true }
        )

        for (priority in priorities) {
            val matchedIps = availableIps.filter { priority(it.first) }

            if (matchedIps.isNotEmpty()) {
                val selected = matchedIps.first()
                val (interfaceName, ipAddress) = selected
                Log.d(TAG, "按接口优先级选择 - 接口: $interfaceName, IP: $ipAddress")
                return ipAddress
            }
        }

        // 如果没有匹配的，返回第一个可用的 IP
        val first = availableIps.first()
        return first.second
    }
}
