/*
 * Serves one configured firmware file over HTTP on the local network, using NanoHTTPD, with
 * optional single-range resume support. Callers first call setFirmwareFile, then startServer,
 * which builds an anonymous NanoHTTPD whose serve method checks each request against the stored
 * path and name before streaming the file. startServer also takes a high-performance Wi-Fi lock,
 * and stopServer releases it. Progress and errors are reported through an optional
 * OnServerListener that can be set at any time, so it should be registered before starting to
 * receive onServerStarted. getServerAddress joins the detected private IPv4 address, the port and
 * the file name into the download URL.
 */
package com.velritra.run.intelligence.yyota

import android.content.Context
import android.net.wifi.WifiManager
import android.util.Log
import fi.iki.elonen.NanoHTTPD
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.net.Inet4Address
import java.net.NetworkInterface
import java.util.Collections

class LocalHttpServer(private val context: Context, private val port: Int) {

    companion object {
        private const val TAG = "LocalHttpServer"
        private const val BUFFER_SIZE = 65536 // 64KB 缓冲区
        private const val PROGRESS_UPDATE_INTERVAL = 1000L // 进度更新间隔(毫秒)
        /**
         * Passed to NanoHTTPD.start as the socket read timeout in milliseconds, so an idle client
         * connection is dropped after five minutes.
         */
        private const val SOCKET_TIMEOUT = 300000 // 5分钟超时
    }

    // 使用 NanoHTTPD 实现本地服务器
    private var server: NanoHTTPD? = null
    /**
     * Together with firmwareFileName this must be non-null before serve will return the file; both
     * are set only by setFirmwareFile.
     */
    private var firmwareFilePath: String? = null
    /**
     * The only request path accepted, compared exactly against the URI without its leading slash.
     */
    private var firmwareFileName: String? = null
    private var wifiLock: WifiManager.WifiLock? = null
    /**
     * Taken from the application context so that the service is not tied to an Activity's
     * lifetime.
     */
    private val wifiManager = context.applicationContext
        .getSystemService(Context.WIFI_SERVICE) as WifiManager

    // 状态监听器
    interface OnServerListener {
        fun onServerStarted(ip: String, port: Int)
        fun onServerStopped()
        /**
         * Fired for every request before any check, so rejected and unknown paths also reach this
         * callback.
         */
        fun onFileRequested(fileName: String, clientIp: String?)
        fun onClientConnected(clientIp: String?)
        fun onClientDisconnected(clientIp: String)
        fun onError(error: String)
        fun onFileDownloadStarted(clientIp: String?, fileName: String, fileSize: Long)
        fun onFileDownloadProgress(clientIp: String?, downloaded: Long, total: Long)
        fun onFileDownloadCompleted(clientIp: String, totalBytes: Long)
        fun onFileDownloadError(clientIp: String?, error: String)
    }

    /**
     * Read on NanoHTTPD's request threads as well as the caller's thread, so callbacks may run off
     * the main thread.
     */
    private var listener: OnServerListener? = null

    /**
     * 设置固件文件
     */
    fun setFirmwareFile(file: File, fileName: String? = null) {
        firmwareFilePath = file.absolutePath
        // When no name is given, the on-disk name becomes the URL path clients must request.
        firmwareFileName = fileName ?: file.name
        Log.d(TAG, "设置固件文件路径: $firmwareFilePath")
        Log.d(TAG, "设置固件文件名: $firmwareFileName")
    }

    /**
     * 启动HTTP服务器
     */
    fun startServer(): Boolean {
        // Only an IOException from start is caught and turned into false plus onError.
        return try {
            // 创建自定义 NanoHTTPD 处理器
            server = object : NanoHTTPD(port) {

                // Runs once per HTTP request; any exception inside is turned into a 500 response
                // and reported through onError and onFileDownloadError.
                override fun serve(session: IHTTPSession): Response {
                    var fileInputStream: FileInputStream? = null
                    // Declared outside the try so the catch block can still report which client
                    // failed.
                    var clientIp: String? = null // 保存客户端IP

                    try {
                        val uri = session.uri
                        // For example, "/fw.bin" becomes "fw.bin" and "/" becomes an empty string,
                        // which then fails the name check with 404.
                        val fileRequested = uri.substring(1) // 去掉开头的斜杠
                        clientIp = session.remoteIpAddress // 保存客户端IP
                        
                        Log.d(TAG, "收到请求: ${session.uri}, 客户端IP: $clientIp")

                        // 通知文件请求事件
                        listener?.onFileRequested(fileRequested, clientIp)

                        // 检查固件文件是否配置
                        if (firmwareFilePath == null || firmwareFileName == null) {
                            return newFixedLengthResponse(
                                Response.Status.NOT_FOUND,
                                MIME_PLAINTEXT,
                                "No firmware file configured"
                            )
                        }

                        // 检查请求的文件是否匹配
                        if (fileRequested != firmwareFileName) {
                            return newFixedLengthResponse(
                                Response.Status.NOT_FOUND,
                                MIME_PLAINTEXT,
                                "File not found: $fileRequested"
                            )
                        }

                        // The non-null assertion holds because the null check above returned
                        // early.
                        val firmwareFile = File(firmwareFilePath!!)
                        // The file is checked on each request, so deleting it after
                        // setFirmwareFile yields 404 instead of an exception.
                        if (!firmwareFile.exists()) {
                            return newFixedLengthResponse(
                                Response.Status.NOT_FOUND,
                                MIME_PLAINTEXT,
                                "Firmware file not found on server"
                            )
                        }

                        // 获取文件大小和名称
                        val fileSize = firmwareFile.length()
                        val fileNameActual = firmwareFile.name
                        Log.d(TAG, "提供文件: $fileNameActual, 大小: $fileSize bytes")

                        // 检查是否支持断点续传
                        val rangeHeader = session.headers["range"]
                        var offset = 0L
                        // limit is an inclusive last-byte index, so a full file of 1000 bytes
                        // defaults to 0..999.
                        var limit = fileSize - 1
                        var isRangeRequest = false

                        if (rangeHeader != null && rangeHeader.startsWith("bytes=")) {
                            isRangeRequest = true
                            val range = rangeHeader.substring(6)
                            try {
                                val parts = range.split("-")
                                offset = parts[0].toLong()
                                // An open-ended range such as "bytes=200-" keeps limit at fileSize
                                // - 1.
                                limit = if (parts[1].isNotEmpty()) parts[1].toLong() else limit

                                // 验证范围有效性
                                if (offset < 0 || offset >= fileSize || limit >= fileSize || limit < offset) {
                                    // A suffix range such as "bytes=-500" leaves parts[0] empty,
                                    // so toLong throws and the catch below answers 400.
                                    return newFixedLengthResponse(
                                        Response.Status.BAD_REQUEST,
                                        MIME_PLAINTEXT,
                                        "Invalid range: $rangeHeader. File size: $fileSize"
                                    )
                                }

                                Log.d(TAG, "断点续传请求: bytes $offset-$limit")
                            } catch (e: Exception) {
                                Log.e(TAG, "解析Range头失败: $rangeHeader, ${e.message}")
                                return newFixedLengthResponse(
                                    Response.Status.BAD_REQUEST,
                                    MIME_PLAINTEXT,
                                    "Invalid range header"
                                )
                            }
                        }

                        // 打开文件输入流
                        fileInputStream = FileInputStream(firmwareFile)

                        // 如果不是从0开始，跳过已下载部分
                        if (isRangeRequest && offset > 0) {
                            // skip may move fewer bytes than asked, so the count is compared and a
                            // short skip ends the request with 500 after closing the stream.
                            val skipped = fileInputStream.skip(offset)
                            Log.d(TAG, "跳过字节: $skipped (请求跳过: $offset)")
                            if (skipped != offset) {
                                fileInputStream.close()
                                return newFixedLengthResponse(
                                    Response.Status.INTERNAL_ERROR,
                                    MIME_PLAINTEXT,
                                    "Failed to skip bytes"
                                )
                            }
                        }

                        // 计算实际要发送的长度
                        val contentLength = if (isRangeRequest) {
                            // The range is inclusive, so "bytes=200-999" on a 1000-byte file sends
                            // 999 - 200 + 1 = 800 bytes.
                            limit - offset + 1
                        } else {
                            fileSize
                        }

                        Log.d(TAG, "准备发送字节: $contentLength, 文件大小: $fileSize")

                        // 通知客户端连接
                        listener?.onClientConnected(clientIp)
                        // Reports the full file size even for a range request, so listeners
                        // measure progress against the whole file.
                        listener?.onFileDownloadStarted(clientIp, firmwareFile.name, fileSize)

                        // 创建响应
                        val response: Response
                        if (isRangeRequest) {
                            // 断点续传响应
                            Log.d(TAG, "继续下载: $offset-$limit/$fileSize")
                            // The resume offset is reported as already downloaded, so a client
                            // resuming at byte 200 of 1000 starts at 200/1000.
                            listener?.onFileDownloadProgress(clientIp, offset, fileSize)

                            // NanoHTTPD reads exactly contentLength bytes from the already skipped
                            // stream, which is how the range end is enforced.
                            response = newFixedLengthResponse(
                                Response.Status.PARTIAL_CONTENT,
                                "application/octet-stream",
                                fileInputStream,
                                contentLength
                            )

                            // 设置Content-Range头
                            response.addHeader("Content-Range", "bytes $offset-$limit/$fileSize")
                        } else {
                            // 完整文件响应
                            Log.d(TAG, "开始全新下载")

                            response = newFixedLengthResponse(
                                Response.Status.OK,
                                "application/octet-stream",
                                fileInputStream,
                                contentLength
                            )
                        }

                        // 设置响应头
                        response.addHeader("Content-Length", contentLength.toString())
                        // Uses the file's on-disk name, which can differ from the URL name given
                        // to setFirmwareFile.
                        response.addHeader("Content-Disposition", "attachment; filename=\"${firmwareFile.name}\"")
                        response.addHeader("Content-Type", "application/octet-stream")
                        // Advertises range support on every response so that clients know they may
                        // resume with a Range header.
                        response.addHeader("Accept-Ranges", "bytes") // 支持断点续传
                        response.addHeader("Cache-Control", "no-cache, no-store, must-revalidate")
                        response.addHeader("Pragma", "no-cache")
                        response.addHeader("Expires", "0")

                        // From here the stream belongs to the response; it is closed here only on
                        // the error paths.
                        return response

                    } catch (e: Exception) {
                        Log.e(TAG, "处理请求错误: ${e.message}", e)
                        // The stream may still be null if the failure happened before it was
                        // opened.
                        fileInputStream?.close()

                        listener?.onError(e.message ?: "Unknown error")
                        listener?.onFileDownloadError(clientIp, e.message ?: "Unknown error") // 使用保存的clientIp
                        return newFixedLengthResponse(
                            Response.Status.INTERNAL_ERROR,
                            MIME_PLAINTEXT,
                            "Server error: ${e.message}"
                        )
                    }
                }
            }

            // 启动服务器，设置5分钟超时，使用守护线程
            server?.start(SOCKET_TIMEOUT, true)
            // 获取WiFi锁，防止WiFi在服务期间关闭
            acquireWifiLock()
            // Reached only if start did not throw; the Wi-Fi lock is taken after the socket is
            // bound.
            Log.d(TAG, "HTTP服务器已启动在端口 $port, 超时: ${SOCKET_TIMEOUT}ms, 守护线程模式")
            // The IP is resolved once at start, so a later network change is not reported here.
            listener?.onServerStarted(getLocalIpAddress(), port)
            true

        } catch (e: IOException) {
            // The server field keeps the instance that failed to start until stopServer sets it to
            // null.
            Log.e(TAG, "启动服务器失败: ${e.message}")
            listener?.onError(e.message ?: "Failed to start server")
            false
        }
    }

    /**
     * 停止HTTP服务器
     */
    fun stopServer() {
        // 释放WiFi锁
        releaseWifiLock()
        
        // Safe to call when never started, because every step tolerates a null server or lock.
        server?.stop()
        // Clearing the field lets a later startServer create a fresh NanoHTTPD instance.
        server = null
        Log.d(TAG, "HTTP服务器已停止")
        listener?.onServerStopped()
    }
    
    /**
     * 获取WiFi锁，防止WiFi休眠
     */
    private fun acquireWifiLock() {
        try {
            // The lock is created once and reused across calls until release sets it back to null.
            if (wifiLock == null) {
                wifiLock = wifiManager.createWifiLock(
                    WifiManager.WIFI_MODE_FULL_HIGH_PERF,
                    "OTAServerWifiLock"
                )
                // Without reference counting, one release frees the lock however many times
                // acquire ran.
                wifiLock?.setReferenceCounted(false)
            }
            // The lock is not reference-counted, so repeated calls keep a single hold.
            wifiLock?.acquire()
            Log.d(TAG, "已获取WiFi高性能锁，防止WiFi休眠")
        } catch (e: Exception) {
            Log.e(TAG, "获取WiFi锁失败: ${e.message}")
        }
    }
    
    /**
     * 释放WiFi锁
     */
    private fun releaseWifiLock() {
        try {
            // Releasing a lock that is not held can throw, so isHeld is checked first.
            if (wifiLock != null && wifiLock!!.isHeld) {
                wifiLock?.release()
                Log.d(TAG, "已释放WiFi锁")
            }
            // Dropped even when not held, so the next start creates a new lock.
            wifiLock = null
        } catch (e: Exception) {
            Log.e(TAG, "释放WiFi锁失败: ${e.message}")
        }
    }

    /**
     * 获取本机IP地址
     */
    fun getLocalIpAddress(): String {
        try {
            // Walks every interface and address in system order and returns the first match, so a
            // device with several private networks gets whichever is listed first.
            val interfaces = Collections.list(NetworkInterface.getNetworkInterfaces())
            for (networkInterface in interfaces) {
                val addresses = Collections.list(networkInterface.inetAddresses)
                for (address in addresses) {
                    // IPv6 and loopback addresses are skipped before the text checks below.
                    if (!address.isLoopbackAddress && address is Inet4Address) {
                        val ip = address.hostAddress
                        // 返回私有IP地址（192.168.x.x, 10.x.x.x, 172.16-31.x.x）
                        if (ip != null && (ip.startsWith("192.168.") ||
                                    ip.startsWith("10.") ||
                                    (ip.startsWith("172.") && ip.split(".")[1].toInt() in 16..31))) {
                            return ip
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "获取IP地址失败: ${e.message}")
        }
        // Reached when nothing matched or enumeration threw, which makes the URL usable only on
        // the device itself.
        return "127.0.0.1"
    }

    /**
     * 获取服务器地址
     */
    fun getServerAddress(): String {
        // Resolves the address again on each call rather than reusing the one reported at start.
        val ip = getLocalIpAddress()
        // Falls back to "ota" before a file is set, so this URL would get a 404 from serve.
        val fileName = firmwareFileName ?: "ota"
        return "http://$ip:$port/$fileName"
    }

    /**
     * 设置服务器监听器
     */
    fun setOnServerListener(listener: OnServerListener) {
        // Replaces any earlier listener; only one is kept at a time.
        this.listener = listener
    }
}
