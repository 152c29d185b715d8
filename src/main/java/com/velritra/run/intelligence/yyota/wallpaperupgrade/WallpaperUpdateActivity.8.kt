package com.velritra.run.intelligence.yyota.wallpaperupgrade

import android.content.Intent
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.velritra.run.intelligence.databinding.ActivityWallpaperUpdateBinding
import com.velritra.run.intelligence.yyota.HttpServerService
import java.io.File
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class WallpaperUpdateActivity : AppCompatActivity() {

    // 布局绑定
    private lateinit var binding: ActivityWallpaperUpdateBinding

    private val Tag = "WallpaperUpdateActivity"
    
    private val initServerLogPrefix = "【初始化升级】"
 
    private val manualServerLogPrefix = "【手动升级】"

    // 服务服务器管理
    private lateinit var serverFilesDir: File
    private var serverIpAddress: String? = null
    private var serverPort: Int = 0
    private var isServerRunning = false

    // 选中的壁纸文件路径
    private var selectedWallpaperFilePath: String? = null

    // 当前壁纸文件名称
    private var currentWallpaperFileName: String? = null

    private fun startHttpServer(): Boolean {
        Log.d("WallpaperUpdateActivity", "$manualServerLogPrefix === startHttpServer 被调用 ===")
        Log.d("WallpaperUpdateActivity", "$manualServerLogPrefix 开始启动 HTTP 服务器")

        // 1. 检查是否已选择壁纸文件
        if (selectedWallpaperFilePath.isNullOrEmpty()) {
            Log.e("WallpaperUpdateActivity", "$manualServerLogPrefix 未选择壁纸文件")
            // 弹出提示，要求用户选择壁纸
            showSelectWallpaperDialog()
            return false
        }

        Log.d("WallpaperUpdateActivity", "$manualServerLogPrefix 壁纸文件路径：$selectedWallpaperFilePath")

        try {
            // 2. 创建服务文件目录
            serverFilesDir = File(filesDir, "server_files")
            Log.d("WallpaperUpdateActivity", "$manualServerLogPrefix 创建目录：${serverFilesDir.absolutePath}")
            // The result is ignored. If the directory cannot be made, copyTo throws and the catch
            // below returns false.
            serverFilesDir.mkdirs()  // 确保目录存在

            // 3. 复制壁纸文件到服务目录
            val source = File(selectedWallpaperFilePath!!)
            if (!source.exists()) {
                Log.e("WallpaperUpdateActivity", "$manualServerLogPrefix 壁纸文件不存在：${source.absolutePath}")
                // 文件不存在提示
                Toast.makeText(this, "壁纸文件不存在", Toast.LENGTH_SHORT).show()
                return false
            }

            Log.d("WallpaperUpdateActivity", "$manualServerLogPrefix 壁纸文件存在：${source.absolutePath}")

            // 获取图片信息（可选）
            val imageInfo = ImageFormatConverter.getImageInfo(source)
            if (imageInfo != null) {
                logInfo("$manualServerLogPrefix 壁纸信息：${imageInfo.width}x${imageInfo.height}, "
                    + "格式：${imageInfo.format}, "
                    + "大小：${imageInfo.fileSize / 1024} KB")
            }

            // 沿用源文件扩展名，没有扩展名时使用 jpg
            val extension = source.extension.ifEmpty { "jpg" }

            // 生成时间戳文件名
            val timestamp = System.currentTimeMillis()
            // A copy of "/x/bg.png" made at millis 12345 becomes "wallpaper_12345.png". Each call
            // makes a new name, so earlier copies are not overwritten.
            currentWallpaperFileName = "wallpaper_$timestamp.$extension"

            val targetFile = File(serverFilesDir, currentWallpaperFileName!!)
            source.copyTo(targetFile, overwrite = true)
            Log.d("WallpaperUpdateActivity", "$manualServerLogPrefix 文件已复制到：${targetFile.absolutePath}")

            // 4. 获取设备 IP 地址和端口
            serverIpAddress = HttpServerService.getLocalIpAddress()
            // The port is kept only for display and log text. It is not put in the intent.
            serverPort = 8888
            Log.d("WallpaperUpdateActivity", "$manualServerLogPrefix IP 地址：$serverIpAddress, 端口：8888")

            // 5. 启动服务服务器
            val serverIntent = Intent(this, HttpServerService::class.java).apply {
                action = "com.ikotek.core.action.START_SERVER"
                putExtra("file_path", targetFile.absolutePath)
                putExtra("file_name", currentWallpaperFileName)
                putExtra("server_source", "manual")  // 标记来源为手动升级
            }
            Log.d("WallpaperUpdateActivity", "$manualServerLogPrefix 准备启动服务：${serverIntent.action}")

            // From Android 8.0 a service started from the background must be a foreground service,
            // and it has to call startForeground soon after starting or the system stops it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(serverIntent)
                Log.d("WallpaperUpdateActivity",
                    "$manualServerLogPrefix 使用 startForegroundService 启动服务 (Android 8.0+)")
            } else {
                startService(serverIntent)
                Log.d("WallpaperUpdateActivity", "$manualServerLogPrefix 使用 startService 启动服务")
            }

            Log.d("WallpaperUpdateActivity", "$manualServerLogPrefix 服务已启动")
            logInfo("$manualServerLogPrefix 启动 HTTP 服务器：$serverIpAddress:$serverPort")

            // 6. 提示服务器启动中
            Toast.makeText(this, "HTTP 服务器启动中...", Toast.LENGTH_SHORT).show()
            // True only means the start request was sent, not that the server is listening. This
            // method does not set isServerRunning.
            return true
        } catch (e: Exception) {
            Log.e("WallpaperUpdateActivity", "$manualServerLogPrefix 启动 HTTP 服务器失败：${e.message}", e)
            logError("$manualServerLogPrefix 启动 HTTP 服务器失败：${e.message}")
            e.printStackTrace()
            return false
        }
    }

    private fun resolveServerLogPrefix(): String {
        // Only the exact name "wallpaper.jpg" selects the init prefix. startHttpServer always
        // builds names like "wallpaper_<millis>.<ext>", so a server it starts always logs with the
        // manual prefix.
        return if (currentWallpaperFileName == "wallpaper.jpg") {
            initServerLogPrefix
        } else {
            manualServerLogPrefix
        }
    }

    // 停止 HTTP 服务器
    private fun stopHttpServer() {
        // Stopping depends only on isServerRunning. While it is false, no stop request reaches the
        // service.
        if (!isServerRunning) {
            Toast.makeText(this, "HTTP 服务器未运行", Toast.LENGTH_SHORT).show()
            return
        }

        try {
            val serverIntent = Intent(this, HttpServerService::class.java).apply {
                action = "com.ikotek.core.action.STOP_SERVER"
            }
            startService(serverIntent)

            logInfo("停止 HTTP 服务器")
        } catch (e: Exception) {
            logError("停止 HTTP 服务器失败：${e.message}")
        }
    }

    private fun updateServerStatus() {
        if (isServerRunning) {
            binding.tvServerInfo.text = "HTTP 服务器：运行中 ($serverIpAddress:$serverPort)"
            binding.btnStart.isEnabled = false
            binding.btnStop.isEnabled = true
            // The start button stays enabled in both states. Only the stop buttons follow
            // isServerRunning.
            binding.btnStartServer.isEnabled = true
            binding.btnStopServer.isEnabled = true
        } else {
            binding.tvServerInfo.text = "HTTP 服务器：未启动"
            binding.btnStart.isEnabled = true
            binding.btnStop.isEnabled = false
            binding.btnStartServer.isEnabled = true
            binding.btnStopServer.isEnabled = false
        }
    }

    /**
     * 更新下载进度
     */
    fun updateDownloadProgress(progress: Int, status: String) {
        // progress is shown as a percentage, so callers pass 0 to 100.
        binding.pbDownload.progress = progress
        binding.pbDownload.visibility = View.VISIBLE
        binding.tvDownloadProgress.text = "下载进度：$progress%"
        binding.tvDownloadProgress.visibility = View.VISIBLE
        binding.tvStatus.text = "状态：$status"
    }

    /**
     * 隐藏下载进度
     */
    fun hideDownloadProgress() {
        binding.pbDownload.visibility = View.GONE
        binding.tvDownloadProgress.visibility = View.GONE
    }

    /**
     * 更新升级进度
     */
    fun updateUpgradeProgress(progress: Int, status: String) {
        binding.pbUpgrade.progress = progress
        binding.pbUpgrade.visibility = View.VISIBLE
        binding.tvUpgradeProgress.text = "升级进度：$progress%"
        binding.tvUpgradeProgress.visibility = View.VISIBLE
        binding.tvStatus.text = "状态：$status"
    }

    /**
     * 隐藏升级进度
     */
    fun hideUpgradeProgress() {
        binding.pbUpgrade.visibility = View.GONE
        binding.tvUpgradeProgress.visibility = View.GONE
    }

    /**
     * 创建使用系统默认证书校验的 SSL 工厂
     */
    @Throws(KeyManagementException::class, NoSuchAlgorithmException::class)
    fun createTrustAllSslSocketFactory(): SSLSocketFactory {
        // This uses the platform default trust manager, so certificate chains are checked against
        // the system CA store.
        val trustManagers = arrayOf<X509TrustManager>(platformTrustManager())

        val sslContext = SSLContext.getInstance("SSL")
        sslContext.init(null, trustManagers, SecureRandom())

        return sslContext.socketFactory
    }

    /**
     * 获取系统默认的 TrustManager
     */
    fun createTrustAllManager(): X509TrustManager {
        return platformTrustManager()
    }

    private fun platformTrustManager(): X509TrustManager {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore makes the factory load the system default trust anchors.
        factory.init(null as KeyStore?)
        // Throws NoSuchElementException if the factory returns no X509TrustManager.
        return factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    private val logList = mutableListOf<String>()  // 日志列表

    /**
     * 记录信息日志
     */
    fun logInfo(message: String) {
        // A new SimpleDateFormat on each call, because the class is not thread-safe and these
        // methods may run on any thread.
        val timestamp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())
        val logMessage = "[$timestamp] INFO: $message"
        // Every read and write of logList locks on the list itself, so lines added from other
        // threads do not corrupt it.
        synchronized(logList) {
            logList.add(logMessage)
        }
        updateLogDisplay()
        Log.i(Tag, message)
    }

    /**
     * 记录调试日志
     */
    private fun logDebug(message: String) {
        val timestamp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())
        val logMessage = "[$timestamp] DEBUG: $message"
        synchronized(logList) {
            logList.add(logMessage)
        }
        updateLogDisplay()
        Log.d(Tag, message)
    }

    /**
     * 记录错误日志
     */
    fun logError(message: String) {
        val timestamp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())
        val logMessage = "[$timestamp] ERROR: $message"
        synchronized(logList) {
            logList.add(logMessage)
        }
        updateLogDisplay()
        Log.e(Tag, message)
    }

    /**
     * 记录警告日志
     */
    fun logWarning(message: String) {
        val timestamp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())
        val logMessage = "[$timestamp] WARN: $message"
        synchronized(logList) {
            logList.add(logMessage)
        }
        updateLogDisplay()
        Log.w(Tag, message)
    }

    /**
     * 更新日志显示
     */
    private fun updateLogDisplay() {
        // Logging may happen off the main thread, and view updates must run on the UI thread.
        runOnUiThread {
            try {
                // 显示日志（合并所有日志）
                val logText = synchronized(logList) {
                    logList.toList()
                }
                binding.tvLog.text = logText.joinToString("\n")
            } catch (e: Exception) {
                logError("更新日志显示失败：${e.message}")
            }
        }
    }
    
}
