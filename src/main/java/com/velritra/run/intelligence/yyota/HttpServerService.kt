/*
 * Runs a foreground Android service that serves one configured file over HTTP with NanoHTTPD, so
 * another device on the local network can download it by name and resume with a byte range. An
 * ACTION_START intent stores the path, name, port and source in fields, posts the ongoing
 * notification and then starts the server. ACTION_STOP stops the server, broadcasts and ends the
 * service, while onDestroy stops it silently and releases the Wi-Fi lock taken in onCreate.
 * Requests are handled by an anonymous NanoHTTPD subclass that reads the same filePath and
 * fileName fields and reports through the static serverListener and the notification. Start and
 * stop results reach the app through both serverListener and package-scoped broadcasts.
 */
package com.velritra.run.intelligence.yyota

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
import java.io.File
import java.io.FileInputStream
import java.net.Inet4Address
import java.net.NetworkInterface
import java.net.URLEncoder
import java.util.Collections

/**
 * HTTP 服务后台服务
 * 负责文件传输服务的启动和停止，支持后台运行和屏幕关闭
 */
class HttpServerService : Service() {
    
    companion object {
        private const val TAG = "HttpServerService"
        private const val CHANNEL_ID = "http_server_channel"
        private const val NOTIFICATION_ID = 1001

        /**
         * Passed to NanoHTTPD.start as the read timeout of each accepted socket, so a client
         * connection that stays silent this long is closed.
         */
        private const val SOCKET_TIMEOUT = 300000 // 5分钟超时
        
        // 服务控制 Action
        const val ACTION_START = "com.ikotek.core.action.START_SERVER"
        /**
         * Any other action, or a null intent, makes onStartCommand do nothing.
         */
        const val ACTION_STOP = "com.ikotek.core.action.STOP_SERVER"

        // 服务器来源标识
        const val EXTRA_SERVER_SOURCE = "server_source"
        /**
         * The source only changes the prefix chosen by serverLogPrefix; starting and serving work
         * the same for every source.
         */
        const val SERVER_SOURCE_INIT = "init"
        const val SERVER_SOURCE_MANUAL = "manual"
        
        // Intent extras
        const val EXTRA_FILE_PATH = "file_path"
        /**
         * Must equal the request path without its leading slash, or serve answers 404; with
         * fileName update.bin only GET /update.bin is served.
         */
        const val EXTRA_FILE_NAME = "file_name"
        /**
         * When absent, onStartCommand falls back to 8888, the same as the serverPort field
         * default.
         */
        const val EXTRA_PORT = "port"
        
        // 服务器监听器
        var serverListener: ServerListener? = null

        /**
         * 获取本地 IP 地址
         */
        fun getLocalIpAddress(): String? {
            // The phone's address on the dashboard's Wi-Fi, when a setting gives it
            System.getProperty("yyota.phoneIp")?.let { return it }
            try {
                val interfaces = Collections.list(NetworkInterface.getNetworkInterfaces())
                val availableIps = mutableListOf<Pair<String, String>>()
                
                // 1. 收集所有可用的 IPv4 地址
                for (networkInterface in interfaces) {
                    val addresses = Collections.list(networkInterface.inetAddresses)
                    for (address in addresses) {
                        if (!address.isLoopbackAddress && address is Inet4Address) {
                            val ip = address.hostAddress
                            if (ip != null) {
                                availableIps.add(Pair(networkInterface.name, ip))
                                Log.d(TAG, "发现可用 IP - 接口: ${networkInterface.name}, IP: $ip")
                            }
                        }
                    }
                }
                
                if (availableIps.isEmpty()) {
                    Log.e(TAG, "未找到可用的 IP 地址")
                    return "127.0.0.1"
                }
                
                // 2. 按接口类型优先级选择 IP
                val selectedIp = selectIpByInterfacePriority(availableIps)
                
                Log.d(TAG, "✅ 最终选择 IP: $selectedIp")
                return selectedIp
                
            } catch (e: Exception) {
                Log.e(TAG, "获取 IP 失败: ${e.message}")
            }
            return "127.0.0.1"
        }

        /**
         * 按接口优先级选择 IP
         */
        private fun selectIpByInterfacePriority(availableIps: List<Pair<String, String>>): String {
            // 定义优先级顺序
            val interfacePriorities = listOf<(String) -> Boolean>(
                // 第一优先级：WiFi Direct (p2p 接口)
                { interfaceName -> interfaceName.contains("p2p", ignoreCase = true) },
                
                // 第二优先级：WiFi 热点接口 (wlan 开头)
                { interfaceName -> interfaceName.startsWith("wlan") },
                
                // 第三优先级：其他所有接口
                { _ -> true }
            )
            
            // 按优先级选择第一个匹配的 IP
            for (priorityCheck in interfacePriorities) {
                // Predicates are tried in order, and within one the enumeration order decides.
                // With rmnet0, wlan0 and p2p-wlan0-0 all up, the p2p address wins; with only
                // rmnet0 and wlan0, wlan0 wins. The last predicate accepts any name, so a
                // non-empty list always yields an address here.
                val matchedIps = availableIps.filter { priorityCheck(it.first) }
                if (matchedIps.isNotEmpty()) {
                    val selected = matchedIps.first()
                    Log.d(TAG, "按接口优先级选择 - 接口: ${selected.first}, IP: ${selected.second}")
                    return selected.second
                }
            }
            
            // 如果都没匹配到，返回第一个可用的 IP
            return availableIps.first().second
        }
    }
    
    // 文件信息
    private var filePath: String? = null
    /**
     * Both fields are read at start and again on every request, so a later ACTION_START overwrites
     * them before the old server is replaced.
     */
    private var fileName: String? = null

    // 服务器实例
    private var server: NanoHTTPD? = null
    /**
     * Each new NanoHTTPD instance binds this port, and the same value is reported to listeners and
     * broadcasts.
     */
    private var serverPort = 8888

    // 是否已启动服务器（用于区分是否需要停止）
    private var hasStartedServer = false

    // 记录服务器来源
    private var serverSource = SERVER_SOURCE_MANUAL  // 默认手动启动
    
    // WiFi 锁，防止息屏后网络断开
    private var wifiLock: WifiManager.WifiLock? = null
    
    /**
     * The channel must exist before any notification built with CHANNEL_ID on Android O and later.
     * The Wi-Fi lock is taken once per service instance and held until onDestroy, even while no
     * server runs.
     */
    override fun onCreate() {
        super.onCreate()
        createNotificationChannel()
        acquireWifiLock()

        Log.d(TAG, "HttpServerService onCreate")

    }
    
    /**
     * Binding is not supported, so control goes only through start intents and the static
     * serverListener.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
    
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d(TAG, "HttpServerService onStartCommand: ${intent?.action}")

        when (intent?.action) {
            ACTION_START -> {
                filePath = intent.getStringExtra(EXTRA_FILE_PATH)
                fileName = intent.getStringExtra(EXTRA_FILE_NAME)
                serverPort = intent.getIntExtra(EXTRA_PORT, 8888)

                // 记录服务器来源
                serverSource = intent.getStringExtra(EXTRA_SERVER_SOURCE) ?: SERVER_SOURCE_MANUAL

                Log.d(TAG, "${serverLogPrefix()} 收到启动参数:")
                Log.d(TAG, "${serverLogPrefix()} 文件路径: $filePath")
                Log.d(TAG, "${serverLogPrefix()} 文件名: $fileName")
                Log.d(TAG, "${serverLogPrefix()} 端口: $serverPort")

                // 验证文件是否存在
                val file = File(filePath ?: "")
                // A missing file is only logged here; startHttpServer repeats the check and
                // reports it through onError.
                Log.d(TAG, "${serverLogPrefix()} 文件存在: ${file.exists()}, 大小: ${if (file.exists()) file.length() else 0L}")

                // startForeground runs before the server is attempted, so the service stays
                // foreground with its notification even if startHttpServer then fails. Nothing
                // here stops the service on failure.
                startForeground(NOTIFICATION_ID, createNotification("HTTP服务器运行中", "准备传输文件..."))
                startHttpServer()
            }
            ACTION_STOP -> {
                // SERVER_STOPPED is broadcast before stopSelf. The onDestroy that follows calls
                // stopHttpServer again, which then returns at its already-stopped check.
                stopHttpServer(shouldBroadcast = true)
                stopForeground(STOP_FOREGROUND_REMOVE)
                stopSelf()
            }
        }

        // After a kill the system does not recreate the service, so no null-intent restart holds
        // the Wi-Fi lock without a server; a new ACTION_START starts it again.
        return START_NOT_STICKY
    }
    
    override fun onDestroy() {
        Log.d(TAG, "HttpServerService onDestroy")
        stopHttpServer(shouldBroadcast = false) // 服务销毁时不发送广播
        // The Wi-Fi lock is released only after the server socket is closed.
        releaseWifiLock()
        super.onDestroy()
    }
    
    private fun createNotificationChannel() {
        // Notification channels exist only from Android O; on older versions NotificationCompat
        // ignores the channel id.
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
    
    private fun createNotification(title: String, content: String): Notification {
        val intent = Intent().apply {
        }
        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later.
        val pendingIntent = PendingIntent.getActivity(
            this, 0, intent, 
            PendingIntent.FLAG_IMMUTABLE
        )
        
        // setOngoing keeps the notification from being swiped away. updateNotification reposts
        // under the same NOTIFICATION_ID, which replaces it.
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle(title)
            .setContentText(content)
            .setSmallIcon(android.R.drawable.ic_menu_upload)
            .setContentIntent(pendingIntent)
            .setOngoing(true)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .build()
    }
    
    private fun acquireWifiLock() {
        try {
            val wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            // WIFI_MODE_FULL_HIGH_PERF keeps the radio fully active while the screen is off. Any
            // exception is only logged, and the service keeps running without a held lock.
            wifiLock = wifiManager.createWifiLock(
                WifiManager.WIFI_MODE_FULL_HIGH_PERF,
                "HttpServerWifiLock"
            )
            wifiLock?.acquire()
            Log.d(TAG, "已获取WiFi高性能锁")
        } catch (e: Exception) {
            Log.e(TAG, "获取WiFi锁失败: ${e.message}")
        }
    }
    
    private fun releaseWifiLock() {
        try {
            // Releasing an unheld lock throws, hence the isHeld check; one release matches the
            // single acquire in acquireWifiLock.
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
        // 服务器正在运行时先停止旧实例
        if (server != null && server!!.isAlive) {
            // A second ACTION_START while running replaces the instance. The old one is stopped,
            // and the main thread pauses 300 ms before a new instance binds serverPort.
            Log.d(TAG, "${serverLogPrefix()} 服务器已在运行，先停止旧实例再重启")
            server?.stop()
            server = null
            hasStartedServer = false
            Thread.sleep(300)
        }

        val path = filePath
        // Each failure below reports through onError and returns with no server, leaving the
        // service foreground and hasStartedServer false.
        if (path == null || fileName == null) {
            Log.e(TAG, "未设置文件")
            serverListener?.onError("未设置文件")
            return
        }
        
        // 启动前检查文件是否存在和可读
        val file = File(path)
        if (!file.exists()) {
            Log.e(TAG, "文件不存在：${file.absolutePath}")
            serverListener?.onError("文件不存在")
            return
        }
        
        if (!file.canRead()) {
            Log.e(TAG, "文件不可读：${file.absolutePath}")
            serverListener?.onError("文件不可读")
            return
        }
        
        Log.d(TAG, "文件检查通过：${file.name}, 大小：${file.length()} bytes")

        try {
            // When the property is unset, the null hostname makes NanoHTTPD listen on all
            // interfaces; when set, only that address is bound.
            server = object : NanoHTTPD(System.getProperty("yyota.phoneIp"), serverPort) {
                // NanoHTTPD calls serve on its own request threads, so every listener callback
                // made here arrives off the main thread.
                override fun serve(session: IHTTPSession): Response {
                    var fis: FileInputStream? = null
                    try {
                        val logPrefix = serverLogPrefix()

                        // 去掉开头的"/"
                        val requestedFileName = session.uri.substring(1)
                        // URI /update.bin yields update.bin, while / yields an empty string.
                        val clientIp = session.remoteIpAddress

                        // 添加明显的请求日志
                        Log.e(TAG, "$logPrefix ★★★★ 收到 HTTP 请求！★★★★")
                        Log.e(TAG, "$logPrefix ★★★★ 客户端 IP: $clientIp")
                        Log.e(TAG, "$logPrefix ★★★★ 请求 URI: ${session.uri}")
                        Log.e(TAG, "$logPrefix ★★★★ 请求文件 (原始): $requestedFileName")
                        Log.e(TAG, "$logPrefix ★★★★ 配置的文件名：$fileName")
                        Log.e(TAG, "$logPrefix ★★★★ 文件匹配：${requestedFileName == fileName}")
                        Log.e(TAG, "$logPrefix ★★★★ User-Agent: ${session.headers["User-Agent"]}")

                        // 文件请求回调
                        serverListener?.onFileRequested(requestedFileName, clientIp)

                        // 检查请求的文件名是否匹配
                        if (requestedFileName != fileName) {
                            // onFileRequested has already fired, so listeners also hear about
                            // requests answered with this 404.
                            Log.w(TAG, "$logPrefix 文件不匹配: 请求=$requestedFileName, 配置=$fileName")
                            return newFixedLengthResponse(Response.Status.NOT_FOUND, "text/plain", "File not found: $requestedFileName")
                        }
                        
                        // 检查文件是否存在
                        val f = File(filePath!!)
                        // Checked again per request because the file can disappear after the
                        // server started.
                        if (!f.exists()) {
                            Log.e(TAG, "$logPrefix 文件不存在：${f.absolutePath}")
                            return newFixedLengthResponse(Response.Status.NOT_FOUND, "text/plain", "File not found on server")
                        }
                        
                        val fileLength = f.length()
                        Log.e(TAG, "$logPrefix ★★★★ 文件大小：$fileLength bytes")
                        Log.d(TAG, "$logPrefix 提供文件：${f.name}, 大小：$fileLength bytes")

                        // This only adds a log line; every client address is served the same way.
                        if (clientIp.contains("192.168.0.1")) {
                            Log.e(TAG, "$logPrefix ★★★★ [仪表访问] 仪表正在请求文件！")
                        }

                        // 检测Range请求（断点续传）
                        val rangeHeader = session.headers["range"]
                        // The defaults describe the whole file. For an empty file rangeEnd is -1,
                        // so no range passes the check below and only a full 0-byte download
                        // succeeds.
                        var rangeStart = 0L
                        var rangeEnd = fileLength - 1
                        var isRangeRequest = false
                        
                        // NanoHTTPD stores header names in lower case, hence the lookup by range.
                        // On a 1000-byte file, bytes=100-199 gives start 100 and end 199, and
                        // bytes=500- keeps end 999. bytes=-500, bytes=5 and bytes=0-1,5-9 throw
                        // while parsing and get 400.
                        if (rangeHeader != null && rangeHeader.startsWith("bytes=")) {
                            try {
                                val rangeValue = rangeHeader.substring(6)
                                val parts = rangeValue.split("-")
                                rangeStart = parts[0].toLong()
                                if (parts[1].isNotEmpty()) {
                                    rangeEnd = parts[1].toLong()
                                }
                                
                                // 验证Range有效性
                                if (rangeStart in 0 until fileLength && rangeEnd < fileLength && rangeEnd >= rangeStart) {
                                    isRangeRequest = true
                                    Log.d(TAG, "$logPrefix 断点续传请求: bytes $rangeStart-$rangeEnd")
                                } else {
                                    Log.e(TAG, "$logPrefix 无效的Range请求: $rangeHeader, 文件大小: $fileLength")
                                    return newFixedLengthResponse(Response.Status.BAD_REQUEST, "text/plain", "Invalid range: $rangeHeader. File size: $fileLength")
                                }
                            } catch (e: Exception) {
                                Log.e(TAG, "$logPrefix 解析Range头失败: $rangeHeader, ${e.message}")
                                return newFixedLengthResponse(Response.Status.BAD_REQUEST, "text/plain", "Invalid range header")
                            }
                        }

                        // 打开文件输入流
                        fis = FileInputStream(f)
                        
                        // 如果是断点续传，跳过指定字节
                        if (isRangeRequest && rangeStart > 0) {
                            // skip may move fewer bytes than asked, so it loops until rangeStart
                            // is reached. A return of zero or less counts as failure, and the
                            // stream is closed before the 500.
                            var bytesSkipped = 0L
                            while (bytesSkipped < rangeStart) {
                                val skipped = fis.skip(rangeStart - bytesSkipped)
                                if (skipped <= 0) {
                                    Log.e(TAG, "$logPrefix 跳过字节失败: 请求跳过 $rangeStart, 实际跳过 $bytesSkipped")
                                    fis.close()
                                    return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, "text/plain", "Failed to skip bytes")
                                }
                                bytesSkipped += skipped
                            }
                            Log.d(TAG, "$logPrefix 成功跳过字节: $rangeStart")
                        }
                        
                        // 计算要发送的字节数
                        val contentLength = if (isRangeRequest) (rangeEnd - rangeStart + 1) else fileLength
                        // Both ends are inclusive, so bytes 100-199 gives a contentLength of 100.
                        Log.d(TAG, "$logPrefix 准备发送字节: $contentLength, 文件大小: $fileLength")

                        // 通知传输开始
                        serverListener?.onClientConnected(clientIp)
                        
                        // 构建响应
                        val response = if (isRangeRequest) {
                            // 断点续传响应 (206 Partial Content)
                            Log.d(TAG, "$logPrefix 继续下载: $rangeStart-$rangeEnd/$fileLength")
                            // The open stream is handed to the response, which reads it while
                            // sending. On this success path the method does not close it.
                            newFixedLengthResponse(
                                Response.Status.PARTIAL_CONTENT,
                                "application/octet-stream",
                                fis,
                                contentLength
                            ).apply {
                                // 添加Content-Range头
                                addHeader("Content-Range", "bytes $rangeStart-$rangeEnd/$fileLength")
                            }
                        } else {
                            // 全新下载 (200 OK)
                            Log.d(TAG, "$logPrefix 开始全新下载")
                            newFixedLengthResponse(
                                Response.Status.OK,
                                "application/octet-stream",
                                fis,
                                contentLength
                            )
                        }
                        
                        // 添加响应头
                        response.addHeader("Content-Length", contentLength.toString())
                        // URLEncoder uses form encoding, which writes spaces as +, so + becomes
                        // %20 for the filename* value; my file.bin becomes my%20file.bin. The
                        // plain filename parameter keeps the raw name.
                        val encodedFilename = URLEncoder.encode(f.name, "UTF-8").replace("+", "%20")
                        response.addHeader("Content-Disposition", "attachment; filename=\"${f.name}\"; filename*=UTF-8''$encodedFilename")
                        response.addHeader("Content-Type", "application/octet-stream")
                        response.addHeader("Accept-Ranges", "bytes")
                        response.addHeader("Cache-Control", "no-cache, no-store, must-revalidate")
                        response.addHeader("Pragma", "no-cache")
                        response.addHeader("Expires", "0")
                        
                        // 保持 Keep-Alive 连接，不要关闭响应
                        response.addHeader("Connection", "keep-alive")
                        
                        // 更新通知
                        updateNotification("正在传输: ${f.name}", "大小: ${fileLength / 1024 / 1024} MB")
                        
                        // The notification posted above shows whole mebibytes by integer division,
                        // so 5,500,000 bytes reads 5 MB and any file under 1 MiB reads 0 MB.
                        return response

                    } catch (e: Exception) {
                        Log.e(TAG, "${serverLogPrefix()} 处理请求错误: ${e.message}", e)
                        // 确保在发生异常时也关闭文件流
                        fis?.close()
                        // Per-request failures reach onError as well as start failures, carrying
                        // the exception message.
                        serverListener?.onError(e.message ?: "Unknown error")
                        return newFixedLengthResponse(
                            Response.Status.INTERNAL_ERROR,
                            "text/plain",
                            "Server error: ${e.message}"
                        )
                    }
                }
            }

            // 设置 Socket 超时并启动
            server?.start(SOCKET_TIMEOUT, false)

            // 验证服务器是否真正启动成功
            if (server?.isAlive == true) {
                // isAlive confirms the listener thread is running before success is reported. The
                // reported ip comes from getLocalIpAddress, not from the bound socket.
                val ip = getLocalIpAddress() ?: "0.0.0.0"
                // hasStartedServer becomes true only here, after a confirmed start.
                hasStartedServer = true
                Log.d(TAG, "${serverLogPrefix()} HTTP 服务器已启动：$ip:$serverPort, 超时：${SOCKET_TIMEOUT}ms")
                serverListener?.onServerStarted(ip, serverPort)
                sendBroadcast("SERVER_STARTED", ip, serverPort)
            } else {
                Log.e(TAG, "${serverLogPrefix()} 服务器启动失败：server.isAlive = false")
                serverListener?.onError("服务器启动失败")
                server = null
            }
        } catch (e: Exception) {
            Log.e(TAG, "${serverLogPrefix()} 启动服务器失败：${e.message}", e)
            serverListener?.onError("启动服务器失败：${e.message}")
            server = null
        }
    }

    private fun stopHttpServer(shouldBroadcast: Boolean) {
        // Returns early only when both show stopped, so an existing server object is stopped and
        // cleared even if its start was never confirmed.
        if (!hasStartedServer && server == null) {
            Log.d(TAG, "${serverLogPrefix()} HTTP 服务器已是停止状态")
            return
        }

        server?.stop()
        server = null
        hasStartedServer = false
        Log.d(TAG, "${serverLogPrefix()} HTTP 服务器已停止")

        if (shouldBroadcast) {
            // The listener callback and broadcast happen only for ACTION_STOP; onDestroy passes
            // false, so its teardown is silent.
            serverListener?.onServerStopped()
            sendBroadcast("SERVER_STOPPED", null, 0)
        }
    }

    /**
     * 发送广播通知服务器状态变化
     */
    private fun sendBroadcast(event: String, ip: String?, port: Int) {
        try {
            val packageName = applicationContext.packageName
            // The action is the package name plus the event, such as <package>.SERVER_STARTED, and
            // SERVER_STOPPED carries port 0 and no ip extra. The call below matches
            // Context.sendBroadcast(Intent), not this private overload.
            val intent = Intent("${packageName}.${event}").apply {
                setPackage(packageName)  // ✅ 关键：设置包名，让广播只发送给本应用
                if (ip != null) putExtra("ip", ip)
                putExtra("port", port)
            }
            sendBroadcast(intent)
            Log.d(TAG, "发送广播：$event")
        } catch (e: Exception) {
            Log.e(TAG, "发送广播失败：${e.message}")
        }
    }
    
    /**
     * 获取服务器日志前缀
     */
    private fun serverLogPrefix(): String {
        // Any source other than the two known constants gets the generic prefix.
        return when (serverSource) {
            SERVER_SOURCE_INIT -> "[初始化临时服务器]"
            SERVER_SOURCE_MANUAL -> "[手动升级服务器]"
            else -> "[HTTP服务器]"
        }
    }
    
    private fun updateNotification(title: String, content: String) {
        // Reposting with NOTIFICATION_ID replaces the foreground notification in place rather than
        // adding another.
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(NOTIFICATION_ID, createNotification(title, content))
    }

    /**
     * 服务器监听器接口
     */
    interface ServerListener {
        /**
         * Called once per confirmed start with the address from getLocalIpAddress and the bound
         * port.
         */
        fun onServerStarted(ip: String, port: Int)
        fun onServerStopped()
        /**
         * Receives either fixed messages from the start checks or exception messages from starting
         * and serving.
         */
        fun onError(error: String)
        /**
         * Fires only for requests that matched the file name and passed the range and skip steps,
         * just before the response is built.
         */
        fun onClientConnected(clientIp: String)
        /**
         * Fires for every request, including ones later answered with 404, 400 or 500.
         */
        fun onFileRequested(fileName: String, clientIp: String)
    }

}
