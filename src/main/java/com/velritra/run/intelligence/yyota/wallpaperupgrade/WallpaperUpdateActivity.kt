/*
 * Drives a screen that picks a wallpaper image, converts it, serves it from a local HTTP server
 * and pushes it to a device on the same network. The wallpaper can come from bundled assets, a
 * network URL or a picked image. Assets are listed by a screen size inferred from the device's
 * rootfs version. Each choice is converted, and its path ends up in selectedWallpaperFilePath.
 * Starting the server copies that file into server_files and sends an intent to HttpServerService,
 * whose SERVER_STARTED and SERVER_STOPPED broadcasts keep isServerRunning, serverIpAddress and
 * serverPort current. The upgrade then connects WallpaperService to the .1 address of the server's
 * subnet and runs five steps in order: start, file info, download URL, download wait and CRC
 * check, while isUpgrading, a wake lock and the keep-screen-on flag shape lifecycle cleanup.
 */
package com.velritra.run.intelligence.yyota.wallpaperupgrade

import android.app.ActivityManager
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.provider.OpenableColumns
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.velritra.run.intelligence.databinding.ActivityWallpaperUpdateBinding
import com.velritra.run.intelligence.yyota.HttpServerService
import com.velritra.run.intelligence.yyota.OTAService
import com.velritra.run.intelligence.R
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.zip.CRC32
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 桌面壁纸升级 Activity
 */
class WallpaperUpdateActivity : AppCompatActivity() {
    /**
     * Tag for the four log helpers; serverReceiver and startHttpServer pass the same literal to
     * Log directly.
     */
    private val Tag = "WallpaperUpdateActivity"

    /**
     * Inflated first in onCreate, before any log call, because every log helper ends in
     * updateLogDisplay, which writes to binding.tvLog. It is public so that code handed this
     * activity, such as applyWallpaperAfterDownload, can reach the views.
     */
    lateinit var binding: ActivityWallpaperUpdateBinding
    /**
     * One instance is created in onCreate and used by every connect, start, progress and
     * disconnect call. connectToDevice, startUpgradeProcess, stopWallpaperSetting, onBackPressed
     * and onDestroy all act on this same object.
     */
    private lateinit var wallpaperService: WallpaperService

    // 当前模式
    private var currentMode = MODE_LOCAL

    // 壁纸与版本相关状态
    private var cachedRootfsVersion: String? = null
    /**
     * Set only by loadCachedVersion from prefs. onCreate falls back to "5" when it is still null.
     */
    internal var cachedScreenSize: String? = null
    internal var currentScreenSize: String? = null
    /**
     * Written by showWallpaperPreview with the converted output of a download.
     */
    internal var convertedWallpaperFile: File? = null
    private var currentSelectedView: View? = null
    /**
     * Name of the served copy inside server_files. It becomes the last path segment of the
     * download URL sent to the device, and resolveServerLogPrefix reads it, so it has to be set
     * before a start intent is sent.
     */
    internal var currentWallpaperFileName: String? = null
    /**
     * Source file for the server copy and for the upgrade's size, dimensions and CRC.
     * startUpgradeProcess dereferences it with !!, so it must be non-null before an upgrade
     * begins.
     */
    internal var selectedWallpaperFilePath: String? = null
    private var hasInitializedVersion = false
    /**
     * handleCustomWallpaperSelection refuses a new pick while this is true.
     */
    internal var isConverting = false
    private var isLogExpanded = false
    /**
     * True from startUpgradeProcess until onComplete, onError, the upgrade's catch branch, a
     * confirmed back press or onDestroy. While it is true, onPause keeps the screen-on flag and
     * onStop does not send the stop request.
     */
    private var isUpgrading = false

    // HTTP 服务器状态
    private var isServerRunning = false
    /**
     * getTargetDeviceIp derives the device address from this value. A null or non four-part value
     * makes connectToDevice and getRootfsVersionFromOTA give up before connecting.
     */
    private var serverIpAddress: String? = null
    /**
     * Reset to 8888 whenever a start is requested. The SERVER_STARTED broadcast then replaces it
     * with the reported port, which is 0 if that extra is absent.
     */
    private var serverPort: Int = 8888
    /**
     * Assigned on each server start. onDestroy checks isInitialized because the activity may close
     * without any start.
     */
    private lateinit var serverFilesDir: File

    // ColorOS 优化相关
    private var wakeLock: PowerManager.WakeLock? = null
    /**
     * Stops requestIgnoreBatteryOptimizations from asking again once the app is exempt or the
     * system dialog has returned.
     */
    private var hasRequestedBatteryOptimization = false

    // OTA 服务
    private var otaService: OTAService? = null

    // 日志相关的标识符
    internal val initServerLogPrefix = "[初始化临时服务器]"
    private val manualServerLogPrefix = "[手动升级服务器]"

    /**
     * Lazy because applicationContext is not yet attached while the activity is constructed. The
     * prefix it provides must be identical in the IntentFilter built in onCreate and in the action
     * checks in serverReceiver.
     */
    val appPackage: String by lazy { applicationContext.packageName }

    /**
     * Main-looper handler used for the delayed dialog and for the 2 s and 3 s delayed server stop
     * and progress hiding.
     */
    internal val handler = Handler(Looper.getMainLooper())

    /**
     * Lazy so the lookup waits for the attached context. It holds KEY_ROOTFS_VERSION and
     * KEY_SCREEN_SIZE, in a different file from the "app_settings" prefs used for the tip flag.
     */
    private val prefs: SharedPreferences by lazy {
        getSharedPreferences("wallpaper_config", Context.MODE_PRIVATE)
    }

    // 网络壁纸列表
    private val networkWallpapers = listOf(
        WallpaperItem(
            "自然风景 1",
            "https://images.unsplash.com/photo-1506905925346-21bda4d32df4?ixlib=rb-4.0.3&auto=format&fit=crop&w=1920&q=80"
        ),
        WallpaperItem(
            "自然风景 2",
            "https://images.unsplash.com/photo-1472214103451-9374bd1c798e?ixlib=rb-4.0.3&auto=format&fit=crop&w=1920&q=80"
        ),
        WallpaperItem(
            "自然风景 3",
            "https://images.unsplash.com/photo-1470071459604-3b5ec3a7fe05?ixlib=rb-4.0.3&auto=format&fit=crop&w=1920&q=80"
        ),
        WallpaperItem(
            "城市夜景",
            "https://images.unsplash.com/photo-1519501025264-65ba15a82390?ixlib=rb-4.0.3&auto=format&fit=crop&w=1920&q=80"
        ),
        WallpaperItem(
            "海滩日落",
            "https://images.unsplash.com/photo-1507525428034-b723cf961d3e?ixlib=rb-4.0.3&auto=format&fit=crop&w=1920&q=80"
        )
    )

    // 本地（assets）壁纸列表
    private val localWallpapers = listOf(
        WallpaperItem("5寸壁纸 1", null, null, "img_5_size/background_00.jpg"),
        WallpaperItem("5寸壁纸 2", null, null, "img_5_size/background_01.jpg"),
        WallpaperItem("5寸壁纸 3", null, null, "img_5_size/background_02.jpg"),
        WallpaperItem("7寸壁纸 1", null, null, "img_7_size/background_00.jpg"),
        WallpaperItem("7寸壁纸 2", null, null, "img_7_size/background_01.jpg"),
        WallpaperItem("7寸壁纸 3", null, null, "img_7_size/background_02.jpg")
    )

    // 接收 HTTP 服务器启动/停止广播
    private val serverReceiver = object : BroadcastReceiver() {
        // Only this receiver sets isServerRunning to true; starting the server from the activity
        // only sends an intent. Button states therefore follow the service's broadcasts, and a
        // SERVER_STOPPED action is matched even when the intent carries no extras.
        override fun onReceive(context: Context?, intent: Intent?) {
            Log.d("WallpaperUpdateActivity", "=== 收到广播：${intent?.action} ===")
            val action = intent?.action
            if (intent != null && action == "$appPackage.SERVER_STARTED") {
                val ip = intent.getStringExtra("ip")
                val port = intent.getIntExtra("port", 0)
                Log.d("WallpaperUpdateActivity", "SERVER_STARTED: ip=$ip, port=$port")
                runOnUiThread {
                    isServerRunning = true
                    serverIpAddress = ip
                    serverPort = port
                    Log.d("WallpaperUpdateActivity", "状态已更新：isServerRunning = true")
                    updateServerStatus()
                    val fileInfo = if (currentWallpaperFileName != null)
                        "文件：$currentWallpaperFileName"
                    else
                        "文件：未知"
                    val url = "http://$ip:$port/$currentWallpaperFileName"
                    val message = "HTTP 服务器已启动\n地址：$url\nIP：$ip\n端口：$port\n$fileInfo"
                    Toast.makeText(this@WallpaperUpdateActivity, message, Toast.LENGTH_LONG).show()
                    // The prefix shows whether the running server came from initialization or a
                    // manual start, judged by currentWallpaperFileName.
                    logInfo("${resolveServerLogPrefix()} HTTP 服务器已启动：$url")
                }
            } else if (action == "$appPackage.SERVER_STOPPED") {
                Log.d("WallpaperUpdateActivity", "SERVER_STOPPED")
                runOnUiThread {
                    isServerRunning = false
                    serverIpAddress = null
                    Log.d("WallpaperUpdateActivity", "状态已更新：isServerRunning = false")
                    updateServerStatus()
                    Toast.makeText(
                        this@WallpaperUpdateActivity,
                        "HTTP 服务器已停止",
                        Toast.LENGTH_SHORT
                    ).show()
                    logInfo("${resolveServerLogPrefix()} HTTP 服务器已停止")
                }
            }
        }
    }

    /**
     * Children run on the main dispatcher unless they switch with withContext. SupervisorJob keeps
     * one failed child from cancelling the others, and onDestroy cancels the whole scope.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Written from main and IO coroutines, for example by getRootfsVersionFromOTA on
     * Dispatchers.IO, so every read and write sits inside synchronized(logList). It only grows
     * while the activity lives.
     */
    private val logList = mutableListOf<String>()

    /**
     * 应用 ColorOS 系统优化设置
     */
    private fun applyColorOSOptimizations() {
        // Called once from onCreate, after binding exists. It sets the screen-on flag, takes the
        // wake lock and then asks for the battery exemption; each step reports its own failure and
        // none blocks the next.
        logInfo("应用 ColorOS 系统优化设置")

        // 保持屏幕常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // 获取唤醒锁
        acquireWakeLock()
        // 请求忽略电池优化
        requestIgnoreBatteryOptimizations()

        // 设置任务描述（API 29+）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // A failure here is only logged and the activity carries on.
            try {
                setTaskDescription(
                    ActivityManager.TaskDescription(
                        "壁纸升级中"
                    )
                )
            } catch (e: Exception) {
                logError("设置任务描述失败：${e.message}")
            }
        }
    }

    /**
     * 请求忽略电池优化（ColorOS 需要）
     */
    private fun requestIgnoreBatteryOptimizations() {
        // The flag is set when the app is already exempt, or in onActivityResult once the system
        // dialog returns. Until then, every call may open the request again.
        if (hasRequestedBatteryOptimization) return

        val powerManager =
            getSystemService(Context.POWER_SERVICE) as PowerManager
        val packageName = packageName

        // If the app is already exempt, no dialog is opened and the flag is set right away.
        if (powerManager.isIgnoringBatteryOptimizations(packageName)) {
            logInfo("已经忽略电池优化")
            hasRequestedBatteryOptimization = true
            return
        }

        try {
            val intent =
                Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS).apply {
                    // The package: URI tells the system dialog which app the exemption is for.
                    this.data = Uri.parse("package:$packageName")
                }
            // The result comes back to onActivityResult under the same value as
            // REQUEST_IGNORE_BATTERY (1003).
            @Suppress("DEPRECATION")
            startActivityForResult(intent, REQUEST_IGNORE_BATTERY)
            logInfo("已请求忽略电池优化")
        } catch (e: Exception) {
            logError("请求忽略电池优化失败：${e.message}")
            // If the system intent cannot be launched, the user gets manual instructions instead.
            showBatteryOptimizationGuide()
        }
    }

    /**
     * 显示电池优化设置指南
     */
    private fun showBatteryOptimizationGuide() {
        // The positive button opens the general battery-optimization list. If that screen cannot
        // be opened, only a toast appears.
        AlertDialog.Builder(this)
            .setTitle("电池优化设置")
            .setMessage(
                "为了确保壁纸升级顺利完成，请手动允许本应用忽略电池优化：\n\n" +
                        "1. 点击【去设置】\n" +
                        "2. 找到【忽略电池优化】\n" +
                        "3. 选择【允许】\n\n" +
                        "如果不设置，升级过程中可能会被系统中断"
            )
            .setPositiveButton("去设置") { _, _ ->
                try {
                    startActivity(Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS))
                } catch (e: Exception) {
                    Toast.makeText(this, "无法打开设置页面", Toast.LENGTH_SHORT).show()
                }
            }
            .setNegativeButton("稍后", null)
            .show()
    }

    /**
     * 获取唤醒锁
     */
    private fun acquireWakeLock() {
        try {
            // A partial wake lock keeps the CPU running but not the screen, which
            // FLAG_KEEP_SCREEN_ON handles separately.
            val powerManager =
                getSystemService(Context.POWER_SERVICE) as PowerManager
            @Suppress("DEPRECATION")
            val wakeLock =
                powerManager.newWakeLock(
                    PowerManager.PARTIAL_WAKE_LOCK,
                    "WallpaperUpgrade::WakeLock"
                )
            // 10 * 60 * 1000 = 600000 ms. The lock releases itself after ten minutes even if
            // releaseWakeLock is never reached, so any work beyond that runs without it.
            wakeLock.acquire(10 * 60 * 1000L) // 10 分钟超时
            this.wakeLock = wakeLock
            logInfo("已获取唤醒锁")
        } catch (e: Exception) {
            logError("获取唤醒锁失败：${e.message}")
        }
    }

    /**
     * 释放唤醒锁
     */
    private fun releaseWakeLock() {
        // isHeld is checked first because the timed lock may already have expired, and release()
        // on a lock that is no longer held throws.
        wakeLock?.let {
            try {
                if (it.isHeld) {
                    it.release()
                    logInfo("已释放唤醒锁")
                }
            } catch (e: Exception) {
                logError("释放唤醒锁失败：${e.message}")
            }
        }
        // Cleared even when release failed, so a later call does nothing.
        wakeLock = null
    }

    /**
     * 检测并应用 ColorOS 特定设置
     */
    private fun checkColorOSSettings() {
        // Lowercased substring match on both manufacturer and brand, so a hit in either of the two
        // names checked is enough.
        val manufacturer = Build.MANUFACTURER.lowercase()
        val brand = Build.BRAND.lowercase()

        if (manufacturer.contains("oppo") || brand.contains("oppo") ||
            manufacturer.contains("oneplus") || brand.contains("oneplus")
        ) {
            logInfo("检测到 ColorOS/OnePlus 系统")

            // 检查用户是否已选择不再提示
            val prefs = getSharedPreferences("app_settings", Context.MODE_PRIVATE)
            val hasShownTip = prefs.getBoolean("hide_coloros_tip", false)

            if (!hasShownTip) {
                // Shown one second later so the dialog appears after the activity's first layout
                // rather than during creation.
                handler.postDelayed({
                    showColorOSGuide()
                }, 1000)
            }
        }
    }

    /**
     * 显示 ColorOS 设置指南
     */
    private fun showColorOSGuide() {
        // "不再提示" persists hide_coloros_tip = true, which checkColorOSSettings reads before
        // scheduling this dialog again.
        AlertDialog.Builder(this)
            .setTitle("ColorOS 系统优化设置")
            .setMessage(
                "为了确保壁纸升级顺利完成，建议进行以下设置：\n\n" +
                        "1. 最近任务中锁定本应用（向下滑动应用卡片）\n" +
                        "2. 设置 > 电池 > 应用耗电管理 > 找到本应用 > 关闭【后台冻结】\n" +
                        "3. 设置 > 应用 > 应用管理 > 本应用 > 允许【自启动】\n\n" +
                        "这些设置可以防止系统在升级过程中中断应用"
            )
            .setPositiveButton("我知道了") { _, _ ->
                logInfo("用户已查看 ColorOS 优化提示")
            }
            .setNegativeButton("不再提示") { _, _ ->
                getSharedPreferences("app_settings", Context.MODE_PRIVATE)
                    .edit()
                    .putBoolean("hide_coloros_tip", true)
                    .apply()
            }
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityWallpaperUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 应用 ColorOS 系统优化
        applyColorOSOptimizations()

        // 注册接收器
        val filter = IntentFilter()
        // The receiver is registered before initialization starts, so any server broadcast sent
        // during initializeWallpaperUpgrade reaches serverReceiver.
        filter.addAction("${appPackage}.SERVER_STARTED")
        filter.addAction("${appPackage}.SERVER_STOPPED")
        // Only broadcasts from this app reach the receiver (below 13 through the app's own
        // signature permission), and both actions carry the package name as prefix, so they must
        // match the strings checked in onReceive exactly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(serverReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(serverReceiver, filter, "$appPackage.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null)
        }
        // 初始化 WallpaperService
        wallpaperService = WallpaperService()
        // Messages from WallpaperService go through logInfo, so they appear in the same list and
        // panel as the activity's own.
        wallpaperService.logListener = { message -> logInfo(message) }

        // 初始化视图和监听器
        initViews()

        // 根据是否已经初始化过版本信息来决定是否重新获取
        if (!hasInitializedVersion) {
            logInfo("首次进入，开始初始化版本信息...")
            // Initialization runs in a coroutine on Dispatchers.IO; its failure path runs on Main.
            // onCreate carries on without waiting for it.
            initializeWallpaperUpgrade()
            hasInitializedVersion = true
        } else {
            logInfo("非首次进入，使用缓存的版本信息")
            // Falls back to size "5" when no size was cached.
            scanAndLoadWallpapers(cachedScreenSize ?: "5")
        }

        logInfo("WallpaperUpdateActivity 已创建")
    }

    companion object {
        /**
         * These must match the literals tested in onActivityResult: 1001 for selectWallpaperFile,
         * 1002 for selectCustomWallpaper and 1003 for the battery request.
         */
        private const val REQUEST_SELECT_FILE = 1001
        private const val REQUEST_SELECT_CUSTOM_WALLPAPER = 1002
        private const val REQUEST_IGNORE_BATTERY = 1003

        // 模式标识
        private const val MODE_NETWORK = 0  // 网络图片模式
        private const val MODE_LOCAL = 1   // 本地图片模式

        /**
         * Written together by cacheVersion and removed together by clearCachedVersion;
         * loadCachedVersion reads the size only when a version is present.
         */
        private const val KEY_ROOTFS_VERSION = "rootfs_version"
        private const val KEY_SCREEN_SIZE = "screen_size"
        /**
         * Port for the OTAService connection in getRootfsVersionFromOTA. connectToDevice uses the
         * same value as a literal.
         */
        private const val SERVER_PORT = 8888
    }

    override fun onResume() {
        // The flag is added again on resume so an upgrade keeps the screen on after the activity
        // comes back to the foreground.
        super.onResume()
        // 如果升级正在进行，确保保持屏幕常亮
        if (isUpgrading) {
            window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            logInfo("Activity 已恢复，升级进行中，保持屏幕常亮")
        } else {
            logInfo("Activity 已恢复")
        }
    }

    override fun onPause() {
        // The screen-on flag is dropped only when no upgrade is running.
        super.onPause()
        // 只有在升级未进行时才清除屏幕常亮标志
        if (!isUpgrading) {
            window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        logInfo("Activity 已暂停")
    }

    /**
     * Sends the stop request when the activity leaves the foreground, unless an upgrade is in
     * progress, whether or not isServerRunning is set.
     */
    override fun onStop() {
        super.onStop()
        if (isUpgrading) return
        
        // 停止 HTTP 服务器
        try {
            // Sent with startService whether or not a server is running. isServerRunning stays as
            // it is until a SERVER_STOPPED broadcast arrives.
            val intent = Intent(this, HttpServerService::class.java)
            intent.action = "com.ikotek.core.action.STOP_SERVER"
            startService(intent)
            logInfo("停止 HTTP 服务器")
        } catch (e: Exception) {
            logError("停止 HTTP 服务器失败：${e.message}")
        }
        
    }

    override fun onDestroy() {
        super.onDestroy()
        
        // 注销广播接收器
        unregisterReceiver(serverReceiver)
        // Cancels every coroutine launched by this activity, so none resumes against a destroyed
        // activity. Because the receiver was unregistered just before, no server broadcast is
        // handled from here on.
        coroutineScope.cancel()
        
        // 停止升级（如果正在升级）
        if (isUpgrading) {
            logWarning("Activity 销毁时仍在升级，停止升级流程")
            // Disconnecting WallpaperService ends the upgrade's connection before the activity's
            // state goes away.
            wallpaperService.disconnect()
            isUpgrading = false
        }
        
        // 主动断开 OTA 服务（Best Effort，Activity 销毁时释放资源）
        try {
            // Also covers the connection opened by getRootfsVersionFromOTA that
            // cleanupInitializationConnection did not close.
            otaService?.disconnect()
        } catch (e: Exception) {
            // 忽略异常，Activity 生命周期已结束
        }
        otaService = null
        
        // 停止 HTTP 服务器（如果正在运行）
        if (isServerRunning) {
            // stopHttpServer only sends the request; the resulting stop broadcast is no longer
            // received after unregisterReceiver.
            stopHttpServer()
        }
        
        // 释放 WakeLock
        releaseWakeLock()
        
        // 清除屏幕常亮标志（一次性处理）
        window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        
        // 清理服务器目录中的临时文件
        try {
            if (::serverFilesDir.isInitialized) {
                // listFiles() returns null when the directory is missing or unreadable, which
                // skips the cleanup. Only names containing "my_software", starting with
                // "wallpaper_" or ending in ".tmp" are deleted.
                serverFilesDir.listFiles()?.forEach { file ->
                    if (file.name.contains("my_software") || file.name.startsWith("wallpaper_") || file.name.endsWith(".tmp")) {
                        file.delete()
                    }
                }
            }
        } catch (e: Exception) {
            logError("清理临时文件失败：${e.message}")
        }
        
        logInfo("WallpaperUpdateActivity 已销毁")
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The battery request is handled whatever resultCode comes back; the code asks
        // PowerManager again rather than trusting the result. Every other request needs RESULT_OK
        // and a non-null intent.
        super.onActivityResult(requestCode, resultCode, data)
        
        // 处理电池优化请求结果
        if (requestCode == 1003) {
            // 无论用户是否同意，都标记已请求过
            hasRequestedBatteryOptimization = true
            
            val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
            if (powerManager.isIgnoringBatteryOptimizations(packageName)) {
                logInfo("用户已允许忽略电池优化")
                Toast.makeText(this, "已允许忽略电池优化，升级将更稳定", Toast.LENGTH_SHORT).show()
            } else {
                logInfo("用户未允许忽略电池优化")
                Toast.makeText(this, "建议允许忽略电池优化以确保升级稳定", Toast.LENGTH_LONG).show()
            }
            return  // 电池优化请求不需要处理文件结果
        }
        
        if (resultCode == RESULT_OK && data != null) {
            when (requestCode) {
                1001 -> {
                    // A result without a URI is ignored.
                    val uri = data.data ?: return
                    // 获取文件路径
                    val filePath = getFilePathFromUri(uri)
                    if (filePath != null) {
                        binding.tvSelectedFile.text = filePath
                        selectedWallpaperFilePath = filePath
                        logInfo("选择文件：$filePath")
                        binding.btnStart.isEnabled = true
                    } else {
                        Toast.makeText(this, "无法获取文件路径", Toast.LENGTH_SHORT).show()
                    }
                }
                
                1002 -> {
                    val uri = data.data ?: return
                    handleCustomWallpaperSelection(uri)
                }
            }
        }
    }

    private fun initViews() {
        // 下载并提取按钮
        binding.btnDownload.setOnClickListener {
            // downloadWallpaper reads binding.etWallpaperUrl, so it uses whatever URL was typed in
            // or filled in by tapping a network wallpaper.
            downloadWallpaper()
        }
        
        // 自定义文件选择按钮（暂时禁用）
        binding.btnSelectFile.isEnabled = false
        // The button stays visible but half transparent, and disabled, so the listener below does
        // not run on a tap.
        binding.btnSelectFile.alpha = 0.5f  // 半透明显示禁用状态
        binding.btnSelectFile.setOnClickListener {
            Toast.makeText(this, "自定义文件选择功能暂不可用", Toast.LENGTH_SHORT).show()
        }
        
        // 开始设置壁纸按钮
        binding.btnStartServer.setOnClickListener {
            // Starts the device-side upgrade, not the HTTP server; it expects the server to be
            // running already.
            startWallpaperSetting()
        }
        
        // 停止设置壁纸按钮
        binding.btnStopServer.setOnClickListener {
            stopWallpaperSetting()
        }
        
        // 开始升级按钮（本地模式）
        binding.btnStart.setOnClickListener {
            // Starts only the HTTP server for the selected wallpaper. The upgrade is a separate
            // button.
            startHttpServer()
        }
        
        // 停止升级按钮（本地模式）
        binding.btnStop.setOnClickListener {
            stopHttpServer()
        }
        
        // 导出日志按钮
        binding.btnExportLog.setOnClickListener {
            exportLog()
        }
        
        // 日志头点击展开/收起
        binding.logHeader.setOnClickListener {
            toggleLogWindow()
        }
        
        // 按当前模式初始化 UI 状态
        updateModeUI()
    }

    /**
     * 更新模式 UI（网络模式和本地模式）
     */
    private fun updateModeUI() {
        // currentMode starts as MODE_LOCAL, so the local layout is shown first and the network
        // list is built only in network mode.
        if (currentMode == 0) {
            // 网络模式
            binding.networkModeLayout.visibility = View.VISIBLE
            binding.localModeLayout.visibility = View.GONE
            // 加载网络壁纸列表
            loadNetworkWallpaperList()
        } else {
            // 本地模式
            binding.networkModeLayout.visibility = View.GONE
            binding.localModeLayout.visibility = View.VISIBLE
        }
    }

    private fun getRootfsVersionAndLoadWallpaper() {
        // RootfsVersionLoader runs on Dispatchers.IO. Any exception is logged and then shown
        // through showRootfsVersionFailure on Main.
        coroutineScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    RootfsVersionLoader(this@WallpaperUpdateActivity).load()
                }
            } catch (e: Exception) {
                logError("获取 rootfs 版本失败：${e.message}")
                withContext(Dispatchers.Main) {
                    showRootfsVersionFailure(e)
                }
            }
        }
    }

    /**
     * 初始化壁纸升级流程
     */
    private fun initializeWallpaperUpgrade() {
        // Same pattern as getRootfsVersionAndLoadWallpaper: the start step runs on IO, and
        // InitializeWallpaperUpgradeFailure runs on Main with the exception.
        coroutineScope.launch {
            try {
                withContext(Dispatchers.IO) { InitializeWallpaperUpgradeStart(this@WallpaperUpdateActivity).run() }
            } catch (e: Exception) {
                logError("初始化失败：${e.message}")
                withContext(Dispatchers.Main) {
                    InitializeWallpaperUpgradeFailure(this@WallpaperUpdateActivity, e).run()
                }
            }
        }
    }

    internal fun cleanupInitializationConnection(logMessage: String) {
        // 停止服务器
        try {
            // Sends the same stop action as onStop and stopHttpServer.
            val intent = Intent(this, HttpServerService::class.java)
            intent.action = "com.ikotek.core.action.STOP_SERVER"
            startService(intent)
            logInfo("$initServerLogPrefix 已发送停止服务器请求")
        } catch (e: Exception) {
            logError("$initServerLogPrefix 停止服务器异常：${e.message}")
        }
        
        // Unlike stopHttpServer, server state is cleared here at once, without waiting for the
        // SERVER_STOPPED broadcast, and the buttons are refreshed.
        isServerRunning = false
        serverIpAddress = null
        updateServerStatus()
        
        // 主动断开 OTA 服务
        otaService?.disconnect()
        otaService = null
        
        logInfo("$initServerLogPrefix $logMessage")
    }

    /**
     * 根据尺寸扫描 assets 目录并加载壁纸
     */
    internal fun scanAndLoadWallpapers(screenSize: String) {
        // Example: screenSize "7" scans the asset folder img_7_size. If that folder yields no
        // image, the fixed three-item list from loadWallpaperBySize is used instead.
        val assetsDir = "img_${screenSize}_size"
        
        // 扫描 assets 目录
        val wallpaperFiles = scanAssetsDirectory(assetsDir)
        
        if (wallpaperFiles.isEmpty()) {
            logWarning("assets 目录为空：$assetsDir，使用默认壁纸")
            loadWallpaperBySize(screenSize)  // 降级到原有逻辑
            return
        }
        
        logInfo("扫描到 ${wallpaperFiles.size} 个壁纸文件：$wallpaperFiles")
        loadScannedWallpapers(wallpaperFiles, screenSize)
    }

    private fun scanAssetsDirectory(assetsDir: String): List<String> {
        return try {
            // A missing folder yields an empty array, and any exception yields an empty list. Both
            // send the caller to the fallback.
            val files = assets.list(assetsDir) ?: emptyArray()
            // Extensions are matched without regard to case, and the sort is by string. For
            // example, background_10.jpg sorts before background_2.jpg.
            val imageFiles = files.toList()
                .filter { fileName ->
                    fileName.endsWith(".jpg", true) ||
                    fileName.endsWith(".png", true) ||
                    fileName.endsWith(".jpeg", true)
                }
                .sorted()
            logInfo("扫描目录 $assetsDir，找到 ${imageFiles.size} 个图片文件")
            imageFiles
        } catch (e: Exception) {
            logError("扫描 assets 目录失败：${e.message}")
            emptyList()
        }
    }

    private fun loadScannedWallpapers(wallpaperFiles: List<String>, screenSize: String) {
        // The list is cleared first, so calling this again replaces the items rather than adding
        // to them.
        binding.localWallpaperList.removeAllViews()

        updateVersionDisplay(screenSize)

        wallpaperFiles.forEachIndexed { index, fileName ->
            val assetPath = "img_${screenSize}_size/$fileName"
            // The label is the text before the first dot, so background_00.jpg is shown as
            // background_00.
            val view = createWallpaperItem(
                name = fileName.substringBefore("."),
                url = null,
                resId = null,
                filePath = assetPath
            )

            // The first wallpaper is selected by default
            if (index == 0) {
                // The first item is tagged as the default and clicked before it is added. The
                // click copies and converts it, sets selectedWallpaperFilePath through the
                // conversion flow and highlights it.
                view.tag = true
                view.performClick()
            } else {
                view.tag = false
            }

            binding.localWallpaperList.addView(view)
        }

        logInfo("已加载 ${screenSize} 寸壁纸，共 ${wallpaperFiles.size} 个")
    }

    private fun updateVersionDisplay(screenSize: String) {
        // Example: version V1 and size 7 show 版本：V1 | 7寸. With no cached version, it shows 版本：未获取
        // | 7寸.
        val versionText = cachedRootfsVersion?.let { "$it | ${screenSize}寸" }
            ?: "未获取 | ${screenSize}寸"

        binding.tvRootfsVersion.text = "版本：$versionText"
    }

    internal fun startHttpServerInternal() {
        try {
            // Serves the first bundled 5-inch asset. It is copied to
            // filesDir/sample_wallpaper.jpg, which becomes selectedWallpaperFilePath, and then
            // copied to server_files/wallpaper.jpg.
            serverFilesDir = File(filesDir, "server_files")
            serverFilesDir.mkdirs()

            // Copy a bundled sample wallpaper so the server has a file to serve
            val defaultWallpaperPath = "img_5_size/background_00.jpg"
            val assetFile = File(filesDir, "sample_wallpaper.jpg")
            assets.open(defaultWallpaperPath).use { input ->
                FileOutputStream(assetFile).use { output ->
                    input.copyTo(output)
                }
            }

            selectedWallpaperFilePath = assetFile.absolutePath
            // The fixed name wallpaper.jpg is what resolveServerLogPrefix uses to tag log lines
            // from this start as initialization.
            currentWallpaperFileName = "wallpaper.jpg"

            val targetFile = File(serverFilesDir, currentWallpaperFileName!!)
            assetFile.copyTo(targetFile, overwrite = true)

            // The local address is stored before the server reports back. getTargetDeviceIp can
            // use it straight away, and SERVER_STARTED later overwrites it with the address the
            // service reports.
            serverIpAddress = HttpServerService.getLocalIpAddress()
            serverPort = 8888

            val startIntent = Intent(this, HttpServerService::class.java).apply {
                action = "com.ikotek.core.action.START_SERVER"
                putExtra("file_path", targetFile.absolutePath)
                putExtra("file_name", currentWallpaperFileName)
                putExtra("server_source", "init")
            }
            // Uses plain startService with server_source "init", unlike startHttpServer, which
            // uses startForegroundService on API 26 and above.
            startService(startIntent)
            logInfo("$initServerLogPrefix HTTP 服务器启动中...")
        } catch (e: Exception) {
            logError("$initServerLogPrefix 启动 HTTP 服务器失败：${e.message}")
        }
    }

    private fun startHttpServerForUpgrade() {
        try {
            // Returns early, with only a log line, if no file is selected or the file is missing;
            // nothing is sent to the service in that case.
            if (selectedWallpaperFilePath.isNullOrEmpty()) {
                logError("壁纸文件路径为空，无法启动服务器")
                return
            }

            serverFilesDir = File(filesDir, "server_files")
            serverFilesDir.mkdirs()

            val wallpaperFile = File(selectedWallpaperFilePath!!)
            if (!wallpaperFile.exists()) {
                logError("壁纸文件不存在：${wallpaperFile.absolutePath}")
                return
            }

            // The served copy keeps the source file's own name, so the download URL ends with that
            // name.
            currentWallpaperFileName = wallpaperFile.name

            val targetFile = File(serverFilesDir, currentWallpaperFileName!!)
            wallpaperFile.copyTo(targetFile, overwrite = true)

            serverIpAddress = HttpServerService.getLocalIpAddress()
            serverPort = 8888

            val startIntent = Intent(this, HttpServerService::class.java).apply {
                action = "com.ikotek.core.action.START_SERVER"
                putExtra("file_path", targetFile.absolutePath)
                putExtra("file_name", currentWallpaperFileName)
                putExtra("server_source", "manual")
            }
            startService(startIntent)
            logInfo("$manualServerLogPrefix HTTP 服务器已启动，准备进行壁纸升级")
        } catch (e: Exception) {
            logError("$manualServerLogPrefix 启动 HTTP 服务器失败：${e.message}")
        }
    }

    internal fun loadCachedVersion(): String? {
        // The size is read only when a version is cached, so cachedScreenSize stays unchanged when
        // there is no version.
        val cachedVersion = prefs.getString(KEY_ROOTFS_VERSION, null)
        if (cachedVersion != null) {
            cachedRootfsVersion = cachedVersion
            val cachedSize = prefs.getString(KEY_SCREEN_SIZE, null)
            if (cachedSize != null) {
                cachedScreenSize = cachedSize
            }
        }
        return cachedVersion
    }

    internal fun cacheVersion(version: String) {
        // The inferred size goes only into prefs here. The cachedScreenSize field picks it up on a
        // later loadCachedVersion.
        val screenSize = inferScreenSizeFromRootfs(version)

        prefs.edit().apply {
            putString(KEY_ROOTFS_VERSION, version)
            putString(KEY_SCREEN_SIZE, screenSize)
            apply()
        }

        cachedRootfsVersion = version
    }

    private fun clearCachedVersion() {
        // Removes both keys and clears both fields, so the next loadCachedVersion returns null.
        prefs.edit().apply {
            remove(KEY_ROOTFS_VERSION)
            remove(KEY_SCREEN_SIZE)
            apply()
        }

        cachedRootfsVersion = null
        cachedScreenSize = null
        logInfo("已清除缓存的版本信息")
    }

    internal suspend fun getRootfsVersionFromOTA(): String? = withContext(Dispatchers.IO) {
        try {
            // Returns null without connecting when serverIpAddress gives no target. It also
            // returns null when the connection fails or any exception is thrown, so callers only
            // need to check for null.
            val deviceIp = getTargetDeviceIp()

            if (deviceIp.isEmpty()) {
                logError("无法获取设备 IP 地址")
                return@withContext null
            }

            logInfo("开始连接设备：$deviceIp:$SERVER_PORT")

            // Created lazily and kept in otaService, so a later call can reuse an open connection
            // until cleanupInitializationConnection or onDestroy drops it.
            if (otaService == null) {
                otaService = OTAService()
                logInfo("OTAService 实例已创建")
            }

            val isConnected = otaService!!.isConnected()
            if (!isConnected) {
                val connected = otaService?.connect(deviceIp, SERVER_PORT) ?: false
                if (!connected) {
                    logError("连接设备失败：$deviceIp:$SERVER_PORT")
                    return@withContext null
                }
                logInfo("设备连接成功")
            } else {
                logInfo("使用已有的 OTAService 连接")
            }

            logInfo("开始获取 rootfs 版本...")
            // Runs on Dispatchers.IO, so the log calls around it rely on logList's lock and on
            // updateLogDisplay posting to the UI thread.
            val version = otaService?.getDeviceVersion()

            if (version != null) {
                logInfo("成功获取 rootfs 版本：$version")
            } else {
                logWarning("获取 rootfs 版本失败")
            }

            version
        } catch (e: Exception) {
            logError("OTAService 获取版本失败：${e.message}")
            e.printStackTrace()
            null
        }
    }

    internal fun inferScreenSizeFromRootfs(rootfsVersion: String): String {
        return when {
            // The 7-inch markers are tested first, so a string containing both 577 and 563 gives
            // "7". Example: ABC_563_V2 gives "5", and a string with no marker logs a warning and
            // also gives "5".
            rootfsVersion.contains("TLK", ignoreCase = true) ||
            rootfsVersion.contains("TLY", ignoreCase = true) ||
            rootfsVersion.contains("TLC", ignoreCase = true) ||
            rootfsVersion.contains("577", ignoreCase = true) ||
            rootfsVersion.contains("579", ignoreCase = true) ||
            rootfsVersion.contains("567", ignoreCase = true) ||
            rootfsVersion.contains("7inch", ignoreCase = true) ||
            rootfsVersion.contains("7_size", ignoreCase = true) -> "7"

            rootfsVersion.contains("563", ignoreCase = true) ||
            rootfsVersion.contains("5inch", ignoreCase = true) ||
            rootfsVersion.contains("5_size", ignoreCase = true) -> "5"

            else -> {
                logWarning("无法从 rootfs 版本推断尺寸，使用默认尺寸 5")
                "5"
            }
        }
    }

    /**
     * 根据屏幕尺寸加载本地壁纸列表
     */
    internal fun loadWallpaperBySize(screenSize: String) {
        // Fallback when the asset scan finds nothing. Any size other than "5" or "7" gets the
        // 5-inch list with a warning.
        binding.localWallpaperList.removeAllViews()

        updateVersionDisplay(screenSize)

        val wallpapers = when (screenSize) {
            "5" -> listOf(
                WallpaperItem("5 寸壁纸 1", filePath = "img_5_size/background_00.jpg"),
                WallpaperItem("5 寸壁纸 2", filePath = "img_5_size/background_01.jpg"),
                WallpaperItem("5 寸壁纸 3", filePath = "img_5_size/background_02.jpg")
            )
            "7" -> listOf(
                WallpaperItem("7 寸壁纸 1", filePath = "img_7_size/background_00.jpg"),
                WallpaperItem("7 寸壁纸 2", filePath = "img_7_size/background_01.jpg"),
                WallpaperItem("7 寸壁纸 3", filePath = "img_7_size/background_02.jpg")
            )
            else -> {
                logWarning("未知尺寸：$screenSize，使用 5 寸壁纸")
                listOf(
                    WallpaperItem("5 寸壁纸 1", filePath = "img_5_size/background_00.jpg"),
                    WallpaperItem("5 寸壁纸 2", filePath = "img_5_size/background_01.jpg"),
                    WallpaperItem("5 寸壁纸 3", filePath = "img_5_size/background_02.jpg")
                )
            }
        }

        // 添加壁纸选项，并自动选择第一个
        wallpapers.forEachIndexed { index, wallpaper ->
            val view = createWallpaperItem(wallpaper.name, null, null, wallpaper.filePath)
            // The first item is tagged, then added and only then clicked, so it is already in the
            // layout when its click runs.
            if (index == 0) {
                view.tag = true  // 标记为默认选中项
            } else {
                view.tag = false
            }
            binding.localWallpaperList.addView(view)
            if (index == 0) {
                view.performClick()
            }
        }

        logInfo("已加载 $screenSize 寸壁纸，共 ${wallpapers.size} 个")
    }

    /**
     * 加载默认壁纸（当无法获取 rootfs 版本时）
     */
    internal fun loadDefaultWallpaper() {
        // 默认加载 5 寸壁纸
        loadWallpaperBySize("5")
        // The default size is always "5", and the toast tells the user that the version lookup
        // failed.
        Toast.makeText(this, "无法获取 rootfs 版本，已加载默认 5 寸壁纸", Toast.LENGTH_LONG).show()
    }

    private fun loadNetworkWallpaperList() {
        // Network items carry only a URL, so a tap fills the URL field and, in network mode,
        // downloads at once.
        binding.wallpaperList.removeAllViews()

        networkWallpapers.forEach { wallpaper ->
            val wallpaperView = createWallpaperItem(wallpaper.name, wallpaper.url, null, null)
            binding.wallpaperList.addView(wallpaperView)
        }
    }

    private fun loadLocalWallpaperList() {
        // 先清空其他内容
        binding.localWallpaperList.removeAllViews()

        // 加载默认壁纸
        localWallpapers.forEach { wallpaper ->
            val wallpaperView = createWallpaperItem(wallpaper.name, null, null, wallpaper.filePath)
            // Lists the fixed six-entry localWallpapers without the size filter used by
            // loadWallpaperBySize, and adds the disabled custom item at the end.
            binding.localWallpaperList.addView(wallpaperView)
        }

        // 最后添加自定义壁纸按钮（位于最后面）
        val customWallpaperView = createCustomWallpaperItem()
        binding.localWallpaperList.addView(customWallpaperView)
    }

    /**
     * 创建自定义壁纸按钮（禁用状态）
     */
    private fun createCustomWallpaperItem(): View {
        // Built like createWallpaperItem, but with a different background, half-transparent parts
        // and no image loading.
        val wallpaperItem = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(16, 16, 16, 16)
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            setBackground(getDrawable(android.R.drawable.alert_dark_frame))
            
            // 设置禁用状态
            isEnabled = false
            alpha = 0.5f  // 设置半透明效果，表示禁用状态
        }

        // 创建 "+" 图标
        val imageView = ImageView(this).apply {
            layoutParams = LinearLayout.LayoutParams(
                resources.getDimensionPixelSize(android.R.dimen.app_icon_size),
                resources.getDimensionPixelSize(android.R.dimen.app_icon_size)
            )
            setImageResource(android.R.drawable.ic_input_add)
            scaleType = ImageView.ScaleType.CENTER
            alpha = 0.5f  // 图标也设置半透明
        }

        // 创建标签
        val textView = TextView(this).apply {
            text = "自定义壁纸（暂不可用）"
            textSize = 12f
            setPadding(0, 8, 0, 0)
            gravity = android.view.Gravity.CENTER
            alpha = 0.5f  // 文字也设置半透明
        }

        // 添加点击事件提示
        wallpaperItem.setOnClickListener {
            Toast.makeText(this, "自定义壁纸功能暂不可用", Toast.LENGTH_SHORT).show()
        }

        wallpaperItem.addView(imageView)
        wallpaperItem.addView(textView)

        return wallpaperItem
    }

    /**
     * 选择自定义壁纸
     */
    private fun selectCustomWallpaper() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        // The result arrives in onActivityResult under 1002 and goes to
        // handleCustomWallpaperSelection.
        startActivityForResult(intent, 1002) // 1002 用于自定义壁纸的请求码
    }

    /**
     * 通用壁纸项创建函数：支持 URL、资源 ID 或资产文件路径
     * @param name 壁纸名称
     * @param url 网络壁纸 URL（可选）
     * @param resId 本地资源 ID（可选）
     * @param filePath 资产文件路径（可选）
     */
    private fun createWallpaperItem(name: String, url: String?, resId: Int?, filePath: String?): View {
        // Exactly one of url, resId or filePath is expected to be set. Preview loading and click
        // handling both test them in the order url, then resId, then filePath, so the first
        // non-null one wins.
        val wallpaperItem = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(16, 16, 16, 16)
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            setBackground(getDrawable(android.R.drawable.editbox_background_normal))
        }

        val imageView = ImageView(this).apply {
            layoutParams = LinearLayout.LayoutParams(
                resources.getDimensionPixelSize(android.R.dimen.app_icon_size),
                resources.getDimensionPixelSize(android.R.dimen.app_icon_size)
            )
            scaleType = ImageView.ScaleType.CENTER_CROP
        }

        val textView = TextView(this).apply {
            text = name
            textSize = 12f
            setPadding(0, 8, 0, 0)
            gravity = android.view.Gravity.CENTER
        }

        // 根据是否有 URL 或 资源 ID 加载图片
        when {
            url != null -> {
                // 加载网络图片
                Glide.with(this@WallpaperUpdateActivity)
                    .load(url)
                    .centerCrop()
                    .into(imageView)
            }
            resId != null -> {
                // 加载本地资源图片
                imageView.setImageResource(resId)
            }
            filePath != null -> {
                // 加载 assets 资产文件
                val cachedFile = copyAssetToCache(filePath)
                if (cachedFile != null) {
                    Glide.with(this@WallpaperUpdateActivity)
                        .load(cachedFile)
                        .centerCrop()
                        .into(imageView)
                }
            }
        }

        wallpaperItem.setOnClickListener {
            // In network mode a tap downloads at once. In other modes it only fills the URL field
            // and asks the user to press download.
            if (url != null) {
                // 网络壁纸处理
                if (currentMode == 0) {
                    binding.etWallpaperUrl.setText(url)
                    downloadWallpaper()
                } else {
                    binding.etWallpaperUrl.setText(url)
                    Toast.makeText(this@WallpaperUpdateActivity, "已选择：$name，请点击下载壁纸", Toast.LENGTH_SHORT).show()
                }
            } else if (resId != null) {
                // 本地资源壁纸处理
                val tempFile = saveResourceToTemp(resId, name)
                if (tempFile != null) {
                    convertResourceWallpaper(tempFile, name)
                } else {
                    binding.tvSelectedFile.text = "保存失败"
                }
            } else if (filePath != null) {
                // 资产文件壁纸处理
                val cachedFile = copyAssetToCache(filePath)
                if (cachedFile != null) {
                    processDefaultWallpaper(cachedFile, name)
                    binding.tvSelectedFile.text = "已选择：$name"
                } else {
                    Toast.makeText(this@WallpaperUpdateActivity, "壁纸文件不存在：$filePath", Toast.LENGTH_SHORT).show()
                    logError("壁纸文件不存在：$filePath")
                }
            }
            // Highlighting runs whichever branch was taken, even when the copy or save failed.
            selectWallpaperItem(wallpaperItem)
        }

        wallpaperItem.addView(imageView)
        wallpaperItem.addView(textView)

        return wallpaperItem
    }

    private fun selectWallpaperItem(selectedView: View) {
        // Only one item is highlighted at a time: the previous one gets the normal background back
        // before the new one is marked.
        currentSelectedView?.setBackgroundResource(android.R.drawable.editbox_background_normal)
        selectedView.setBackgroundResource(android.R.drawable.edit_text)
        currentSelectedView = selectedView
    }

    /**
     * 显示提示选择壁纸的对话框
     */
    private fun showSelectWallpaperDialog() {
        // Shown by startHttpServer when selectedWallpaperFilePath is null or empty.
        AlertDialog.Builder(this)
            .setTitle("请选择壁纸")
            .setMessage("请先从列表中选择一个壁纸，然后才能启动服务器进行壁纸升级")
            .setPositiveButton("确定") { _, _ ->
                logInfo("用户已确认需要选择壁纸")
            }
            .setNegativeButton("取消", null)
            .show()
    }

    /**
     * 将 assets 中的壁纸复制到缓存目录
     * @param assetPath 相对于 assets 目录的路径，如 "img_5_size/background_00.jpg"
     * @return File 对象，如果失败返回 null
     */
    private fun copyAssetToCache(assetPath: String): File? {
        return try {
            // Example: img_5_size/background_00.jpg is cached as
            // asset_wallpapers/img_5_size_background_00.jpg. An existing cached file is returned
            // as is, so a changed asset is not copied again until the cache is cleared.
            val cacheDir = File(cacheDir, "asset_wallpapers")
            if (!cacheDir.exists()) {
                cacheDir.mkdirs()
            }

            // 提取文件名
            val fileName = assetPath.replace('/', '_')
            val outputFile = File(cacheDir, fileName)

            // 如果文件已存在，直接返回
            if (outputFile.exists()) {
                return outputFile
            }

            // 从 assets 复制文件
            assets.open(assetPath).use { inputStream ->
                outputFile.outputStream().use { outputStream ->
                    inputStream.copyTo(outputStream)
                }
            }

            outputFile
        } catch (e: Exception) {
            // Any failure, including a missing asset, gives null. Callers then skip the preview or
            // show the not-found toast.
            logError("复制资产文件失败：${e.message}")
            null
        }
    }

    /**
     * 处理默认壁纸：转换文件并完成流程
     */
    private fun processDefaultWallpaper(inputFile: File, name: String) {
        // Start and finish steps run on Main and conversion on IO. Any exception goes to
        // ProcessDefaultWallpaperFailed instead of escaping the coroutine.
        coroutineScope.launch {
            try {
                withContext(Dispatchers.Main) {
                    ProcessDefaultWallpaperStarted(this@WallpaperUpdateActivity, name).run()
                }

                val outputDirectory = File(cacheDir, "converted_wallpapers")
                if (!outputDirectory.exists()) {
                    outputDirectory.mkdirs()
                }
                // The millisecond suffix gives each conversion its own file, for example
                // <name>_converted_<millis>.jpg, so a repeated pick of the same name does not
                // overwrite the last output.
                val outputFile = File(outputDirectory, "${name}_converted_${System.currentTimeMillis()}.jpg")

                val conversionSuccess = withContext(Dispatchers.IO) {
                    convertWallpaper(inputFile, outputFile)
                }

                withContext(Dispatchers.Main) {
                    ProcessDefaultWallpaperFinished(conversionSuccess, this@WallpaperUpdateActivity, outputFile, name).run()
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    ProcessDefaultWallpaperFailed(this@WallpaperUpdateActivity, e).run()
                }
            }
        }
    }

    /**
     * 保存资源文件到临时位置
     */
    private fun saveResourceToTemp(resId: Int, name: String): File? {
        return try {
            val inputStream = resources.openRawResource(resId)
            // The file is named after the label, so two resources with the same label overwrite
            // each other in cacheDir.
            val tempFile = File(cacheDir, "$name.jpg")
            val outputStream = FileOutputStream(tempFile)

            inputStream.use { input ->
                outputStream.use { output ->
                    input.copyTo(output)
                }
            }

            tempFile
        } catch (e: Exception) {
            logError("保存资源文件失败：${e.message}")
            null
        }
    }

    /**
     * 转换资源壁纸：转换临时文件并完成流程
     */
    private fun convertResourceWallpaper(tempFile: File, name: String) {
        // Same flow as processDefaultWallpaper, but the conversion step is
        // convertWallpaperToYcbcrJpg rather than convertWallpaper.
        coroutineScope.launch {
            try {
                withContext(Dispatchers.Main) {
                    ProcessDefaultWallpaperStarted(this@WallpaperUpdateActivity, name).run()
                }

                val outputDirectory = File(cacheDir, "converted_wallpapers")
                if (!outputDirectory.exists()) {
                    outputDirectory.mkdirs()
                }
                val outputFile = File(outputDirectory, "${name}_converted_${System.currentTimeMillis()}.jpg")

                val conversionSuccess = withContext(Dispatchers.IO) {
                    convertWallpaperToYcbcrJpg(tempFile, outputFile)
                }

                withContext(Dispatchers.Main) {
                    ProcessDefaultWallpaperFinished(conversionSuccess, this@WallpaperUpdateActivity, outputFile, name).run()
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    ProcessDefaultWallpaperFailed(this@WallpaperUpdateActivity, e).run()
                }
            }
        }
    }

    /**
     * 从URL下载壁纸
     */
    private fun downloadWallpaper() {
        // 检查网络连接
        if (!isNetworkAvailable()) {
            // Both checks happen before any coroutine starts, so nothing is launched without a
            // network or with a blank URL.
            Toast.makeText(this, "网络连接不可用，请检查网络设置", Toast.LENGTH_LONG).show()
            logError("下载失败：网络连接不可用")
            return
        }

        val url = binding.etWallpaperUrl.text.toString().trim()
        if (url.isEmpty()) {
            Toast.makeText(this, "请输入壁纸 URL", Toast.LENGTH_SHORT).show()
            return
        }

        coroutineScope.launch {
            try {
                // The first progress update runs on Main before the switch to IO.
                // WallpaperDownloader gets the activity so it can report progress and results
                // itself.
                updateDownloadProgress(0, "开始下载...")
                logInfo("开始下载：$url")

                withContext(Dispatchers.IO) {
                    WallpaperDownloader(this@WallpaperUpdateActivity, url).download()
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    WallpaperDownloadFailure(this@WallpaperUpdateActivity, e).execute()
                }
            }
        }
    }

    /**
     * 检查网络连接
     */
    private fun isNetworkAvailable(): Boolean {
        // Counts as available only when there is an active network and it reports being connected.
        val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo: NetworkInfo? = cm.activeNetworkInfo

        return networkInfo != null && networkInfo.isConnected
    }

    /**
     * 选择壁纸文件
     */
    private fun selectWallpaperFile() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        // Picks through the system picker; the result arrives in onActivityResult's 1001 branch.
        startActivityForResult(intent, 1001)
    }

    /**
     * 将选中的文件复制到缓存目录并返回其路径
     */
    private fun getFilePathFromUri(uri: Uri): String? {
        // Copies the picked content into cacheDir under its display name and returns that copy's
        // path. If the provider gives no cursor, the result is null.
        var filePath: String? = null
        contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            val nameIndex = cursor.getColumnIndex(android.provider.OpenableColumns.DISPLAY_NAME)
            cursor.moveToFirst()
            // Only the last path segment of the display name is kept. For example, a/b/pic.jpg
            // becomes pic.jpg.
            val name = File(cursor.getString(nameIndex)).name
            val file = File(cacheDir, name)
            // If the name still resolves outside cacheDir, return@use leaves the block with
            // filePath still null, so nothing is copied and the caller shows its error toast.
            if (file.canonicalFile.parentFile != cacheDir.canonicalFile) {
                return@use
            }
            contentResolver.openInputStream(uri)?.use { inputStream ->
                file.outputStream().use { outputStream ->
                    inputStream.copyTo(outputStream)
                }
            }
            filePath = file.absolutePath
        }
        return filePath
    }

    // 处理自定义壁纸选择
    private fun handleCustomWallpaperSelection(uri: Uri) {
        // A new pick is refused while a conversion is marked as running.
        if (isConverting) {
            Toast.makeText(this, "正在转换图片，请稍候", Toast.LENGTH_SHORT).show()
            return
        }

        coroutineScope.launch {
            try {
                // 重置转换相关UI状态
                withContext(Dispatchers.Main) {
                    // Puts both progress areas back to their idle state before this run's progress
                    // is shown.
                    binding.updateWallpaperButton.isEnabled = true
                    binding.wallpaperUpgradeProgressLl.visibility = View.GONE
                    binding.wallpaperUpgradeProgress.progress = 0
                    binding.wallpaperUpgradeStatusValue.text = getString(R.string.waiting)
                    binding.wallpaperUpgradeStatusValue.visibility = View.VISIBLE
                    binding.copyingButton.isEnabled = true
                    binding.copyingLl.visibility = View.GONE
                    binding.copyProgress.progress = 0
                    binding.copyProgress.progressDrawable = ContextCompat.getDrawable(
                        this@WallpaperUpdateActivity, R.drawable.progress_bar_right
                    )
                    binding.copyingLl.background = ContextCompat.getDrawable(
                        this@WallpaperUpdateActivity, R.drawable.copy
                    )
                }

                // 显示进度
                withContext(Dispatchers.Main) {
                    // The copy phase: the copy area becomes visible with the left-side drawables
                    // and progress at 0.
                    binding.copyingButton.isEnabled = false
                    binding.copyingLl.visibility = View.VISIBLE
                    binding.copyProgress.progress = (0 * 100).toInt()
                    binding.copyingLl.background = ContextCompat.getDrawable(
                        this@WallpaperUpdateActivity, R.drawable.copy_left
                    )
                    binding.copyProgress.progressDrawable = ContextCompat.getDrawable(
                        this@WallpaperUpdateActivity, R.drawable.progress_bar_left
                    )
                }

                // 1. 复制Uri到临时文件
                val tempFile = copyUriToTempFile(uri) ?: throw IOException("无法复制图片")

                // 获取原始图片信息并记录
                val imageInfo = ImageFormatConverter.getImageInfo(tempFile)
                // A file whose image info cannot be read is treated like a failed copy: it throws,
                // and the catch block restores the UI.
                if (imageInfo == null) {
                    throw IOException("无法读取图片信息")
                }
                logInfo("原始图片信息：$imageInfo")

                withContext(Dispatchers.Main) {
                }

                // 更新进度
                withContext(Dispatchers.Main) {
                    // Hides the copy area again and switches to the conversion area, with its
                    // status text hidden and progress at 0.
                    binding.copyingButton.isEnabled = true
                    binding.copyingLl.visibility = View.GONE
                    binding.copyProgress.progress = 0
                    binding.copyingLl.background = ContextCompat.getDrawable(
                        this@WallpaperUpdateActivity, R.drawable.copy
                    )
                    binding.copyProgress.progressDrawable = ContextCompat.getDrawable(
                        this@WallpaperUpdateActivity, R.drawable.progress_bar_right
                    )

                    binding.updateWallpaperButton.isEnabled = false
                    binding.wallpaperUpgradeProgressLl.visibility = View.VISIBLE
                    binding.wallpaperUpgradeProgress.progress = (0).toInt()
                    binding.wallpaperUpgradeStatusValue.text = getString(R.string.converting)
                    binding.wallpaperUpgradeStatusValue.visibility = View.INVISIBLE
                    binding.wallpaperUpgradeProgressLl.background = ContextCompat.getDrawable(
                        this@WallpaperUpdateActivity, R.drawable.copy_left
                    )
                    binding.wallpaperUpgradeProgress.progressDrawable =
                        ContextCompat.getDrawable(
                            this@WallpaperUpdateActivity, R.drawable.progress_bar_left
                        )
                }

                // 2. 转换图片格式
                val convertedDir = File(cacheDir, "converted_wallpapers")
                if (!convertedDir.exists()) {
                    convertedDir.mkdirs()
                }

                // The timestamped name keeps each custom conversion in its own file under
                // converted_wallpapers.
                val outputFile =
                    File(convertedDir, "custom_wallpaper_${System.currentTimeMillis()}.jpg")

                // 在IO线程中执行转换
                val convertSuccess = withContext(Dispatchers.IO) {
                    convertWallpaper(tempFile, outputFile)
                }

                // Only a successful conversion reaches onCustomWallpaperConverted; a failure is
                // thrown into the catch below.
                if (convertSuccess) {
                    // 应用转换后的图片
                    withContext(Dispatchers.Main) {
                        onCustomWallpaperConverted(outputFile)
                    }
                } else {
                    throw IOException("图片格式转换失败")
                }

            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    // Re-enables both buttons, hides both progress areas and then shows 100% with
                    // the failure text, so the user sees a final state.
                    binding.updateWallpaperButton.isEnabled = true
                    binding.wallpaperUpgradeProgressLl.visibility = View.GONE
                    binding.wallpaperUpgradeStatusValue.visibility = View.VISIBLE
                    binding.copyingButton.isEnabled = true
                    binding.copyingLl.visibility = View.GONE
                    updateUpgradeProgress(
                        100,
                        getString(R.string.imagefailed)
                    )
                    logError("处理自定义壁纸失败：${e.message}")
                    Toast.makeText(
                        this@WallpaperUpdateActivity,
                        "处理壁纸失败：${e.message}",
                        Toast.LENGTH_LONG
                    ).show()

                }
            }
        }
    }

    /**
     * 复制Uri到临时文件
     */
    private fun copyUriToTempFile(uri: Uri): File? {
        // Falls back to wallpaper_<millis> when the provider gives no cursor or an empty one.
        return try {
            // 创建临时目录
            val tempDir = File(cacheDir, "temp_wallpapers")
            if (!tempDir.exists()) {
                tempDir.mkdirs()
            }

            // 获取文件名
            val fileName = contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                // An empty cursor also uses the timestamp name instead of reading column values.
                if (cursor.moveToFirst()) {
                    cursor.getString(nameIndex)
                } else {
                    "wallpaper_${System.currentTimeMillis()}"
                }
            } ?: "wallpaper_${System.currentTimeMillis()}"

            // 创建临时文件（只取文件名部分，防止路径穿越）
            val tempFile = File(tempDir, File(fileName).name)

            // 复制内容
            contentResolver.openInputStream(uri)?.use { input ->
                tempFile.outputStream().use { output ->
                    input.copyTo(output)
                }
            }

            // The file is returned even when the provider opened no stream, so the next step's
            // getImageInfo check decides whether the copy is usable.
            tempFile
        } catch (e: Exception) {
            logError("复制图片失败：${e.message}")
            null
        }
    }

    /**
     * 开始升级壁纸
     */
    private fun startWallpaperSetting() {
        // Logs the current server address and goes straight to connectToDevice, with no check of
        // isServerRunning here.
        logInfo("服务器状态检查通过：${serverIpAddress}:${serverPort}")
        connectToDevice()
    }

    private fun stopWallpaperSetting() {
        // Disconnecting and hiding progress; isUpgrading is changed by the callbacks or the
        // failure branch, not here.
        wallpaperService.disconnect()
        hideUpgradeProgress()
        Toast.makeText(this, "壁纸升级已取消", Toast.LENGTH_SHORT).show()
        logInfo("壁纸升级已取消")
    }

    /**
     * 连接到仪表设备
     */
    private fun connectToDevice() {
        // 禁止息屏
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // The device is expected at .1 of the server's subnet. An empty result stops here, and the
        // progress bar is hidden after 3 s.
        val targetIp = getTargetDeviceIp()
        if (targetIp.isEmpty()) {
            updateUpgradeProgress(0, "无法确定设备 IP 网段")
            Toast.makeText(this, "无法确定设备 IP 网段", Toast.LENGTH_LONG).show()
            handler.postDelayed({ hideUpgradeProgress() }, 3000)
            return
        }
        val targetPort = 8888
        logInfo("开始连接仪表设备：$targetIp:$targetPort")
        coroutineScope.launch {
            try {
                // Progress state is reset before each connect, so a new attempt does not start
                // from the last run's values.
                wallpaperService.resetProgressState()
                val success = wallpaperService.connect(targetIp, targetPort)
                withContext(Dispatchers.Main) {
                    if (success) {
                        // Progress starts at 10% after connecting; startUpgradeProcess runs on
                        // Main because this block is inside withContext(Dispatchers.Main).
                        updateUpgradeProgress(10, "设备连接成功")
                        logInfo("设备连接成功：$targetIp:$targetPort")
                        startUpgradeProcess()
                    } else {
                        updateUpgradeProgress(0, "设备连接失败")
                        Toast.makeText(
                            this@WallpaperUpdateActivity,
                            "无法连接到设备 $targetIp:$targetPort",
                            Toast.LENGTH_LONG
                        ).show()
                        handler.postDelayed({ hideUpgradeProgress() }, 3000)
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    updateUpgradeProgress(0, "连接异常：${e.message}")
                    Toast.makeText(
                        this@WallpaperUpdateActivity,
                        "连接异常：${e.message}",
                        Toast.LENGTH_LONG
                    ).show()
                    handler.postDelayed({ hideUpgradeProgress() }, 3000)
                }
            }
        }
    }

    /**
     * 从服务器 IP 地址提取目标设备 IP
     * 例如：服务器 IP 为 192.168.1.100，则目标设备 IP 为 192.168.1.1
     */
    private fun getTargetDeviceIp(): String {
        return if (!serverIpAddress.isNullOrEmpty()) {
            try {
                val parts = serverIpAddress!!.split(".")
                // Any address that does not split into four dot-separated parts gives an empty
                // string, which callers treat as no target.
                if (parts.size != 4) return ""
                val targetIpPrefix = parts.take(3).joinToString(".")
                "$targetIpPrefix.1"
            } catch (e: Exception) {
                logError("解析服务器 IP 地址失败：${e.message}")
                ""
            }
        } else {
            logWarning("服务器 IP 地址为空")
            ""
        }
    }

    private fun startUpgradeProcess() {
        // Set before any step, so onPause and onStop leave the screen flag and server alone for
        // the whole upgrade.
        isUpgrading = true
        
        // 保持屏幕常亮
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        
        // 设置进度监听器
        wallpaperService.setOnProgressListener(object : BaseService.OnProgressListener {
            // Listener callbacks may come from any thread, so each one moves to the UI thread
            // before touching views or state.
            override fun onProgress(progress: Int, message: String) {
                runOnUiThread {
                    updateUpgradeProgress(progress, message)
                }
            }
            
            override fun onComplete(success: Boolean, message: String) {
                runOnUiThread {
                    // Both completion paths drop the screen flag and clear isUpgrading, so
                    // lifecycle cleanup works normally again.
                    window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    
                    isUpgrading = false
                    // 隐藏返回按钮
                    supportActionBar?.setDisplayHomeAsUpEnabled(false)
                    
                    logInfo("壁纸升级完成：$message")
                    
                    // 强制设置进度为100%
                    updateUpgradeProgress(100, if (success) "壁纸升级成功" else message)
                    
                    if (success) {
                        Toast.makeText(this@WallpaperUpdateActivity, "壁纸升级成功！", Toast.LENGTH_LONG).show()
                        
                        // 升级成功后，延迟2秒停止 HTTP 服务器
                        handler.postDelayed({
                            // The 2 s delayed stop checks isServerRunning again when it fires,
                            // because the server may already have stopped by then.
                            if (isServerRunning) {
                                logInfo("壁纸升级完成，2秒后停止 HTTP 服务器")
                                stopHttpServer()
                            }
                        }, 2000)
                        
                        // 显示升级成功提示框
                        val builder = AlertDialog.Builder(this@WallpaperUpdateActivity)
                        builder.setTitle("升级成功")
                        builder.setMessage("壁纸已成功升级到设备")
                        builder.setPositiveButton("确定") { dialog, which ->
                            logInfo("用户确认升级成功")
                        }
                        builder.show()
                    } else {
                        Toast.makeText(this@WallpaperUpdateActivity, message, Toast.LENGTH_LONG).show()
                    }
                    
                    // 延迟3秒后隐藏进度条
                    handler.postDelayed({
                        hideUpgradeProgress()
                    }, 3000)
                }
            }
            
            override fun onError(error: String) {
                runOnUiThread {
                    // Clears the same state as onComplete and shows 0% with the error; the bar
                    // hides after 3 s.
                    window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    
                    isUpgrading = false
                    // 隐藏返回按钮
                    supportActionBar?.setDisplayHomeAsUpEnabled(false)
                    
                    logError("壁纸升级失败：$error")
                    
                    // 更新状态
                    updateUpgradeProgress(0, "升级失败：$error")
                    Toast.makeText(this@WallpaperUpdateActivity, "升级失败：$error", Toast.LENGTH_LONG).show()
                    
                    // 延迟3秒后隐藏进度条
                    handler.postDelayed({
                        hideUpgradeProgress()
                    }, 3000)
                }
            }
        })
        
        // 开始升级流程
        coroutineScope.launch {
            // Each step returns a Boolean, and a false is turned into an exception. The first
            // failed step ends the run in the catch branch, and later steps are not sent.
            try {
                logInfo("开始壁纸升级流程")
                
                // 1. 开始升级
                val startResult = wallpaperService.startWallpaper()
                if (!startResult) {
                    throw Exception("发送开始指令失败")
                }
                
                // 2. 获取文件信息
                val file = File(selectedWallpaperFilePath!!)
                val options = BitmapFactory.Options()
                // inJustDecodeBounds reads only the dimensions without decoding pixels. If the
                // file cannot be decoded, BitmapFactory leaves outWidth and outHeight at -1.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeFile(file.absolutePath, options)
                val width = options.outWidth
                val height = options.outHeight
                val fileFormat = file.extension.lowercase(Locale.ROOT)
                // Format codes sent to the device: jpg or jpeg give 1, png gives 2, and any other
                // extension gives 0. The check is on the file name, not the content.
                val format = when (fileFormat) {
                    "jpg", "jpeg" -> 1
                    "png" -> 2
                    else -> 0
                }
                // The size is of selectedWallpaperFilePath. The served copy in server_files is a
                // byte copy, so its size and CRC are the same.
                val fileSize = file.length()
                
                // 3. 发送文件信息
                val fileInfoResult = wallpaperService.sendFileInfo(fileSize, width, height, format)
                if (!fileInfoResult) {
                    throw Exception("发送文件信息失败")
                }
                
                // 4. 发送文件下载地址
                if (serverIpAddress == null || serverPort <= 0 || currentWallpaperFileName == null) {
                    throw Exception("HTTP 服务器未启动")
                }
                val fileUrl = "http://$serverIpAddress:$serverPort/$currentWallpaperFileName"
                val urlResult = wallpaperService.sendFileUrl(fileUrl)
                if (!urlResult) {
                    throw Exception("发送下载地址失败")
                }
                
                // 5. 等待设备下载完成
                val downloadResult = wallpaperService.waitForDownloadComplete()
                // The download wait has to finish before the CRC is sent, so the device checks a
                // complete file.
                if (!downloadResult) {
                    throw Exception("仪表下载失败")
                }
                
                // 6. CRC 校验
                val crc = calculateCRC(file)
                // The CRC is computed over the local source file and sent for the device to
                // compare.
                val crcResult = wallpaperService.sendCrcCheck(crc)
                if (!crcResult) {
                    throw Exception("CRC 校验失败")
                }
                
                logInfo("壁纸升级完成")
                
                Toast.makeText(this@WallpaperUpdateActivity, "壁纸升级完成", Toast.LENGTH_LONG).show()
                
                // 延迟3秒后隐藏进度条
                handler.postDelayed({
                    hideUpgradeProgress()
                }, 3000)
                
            } catch (e: Exception) {
                // The catch branch also runs on Main, so it can touch the window and views
                // directly. It clears the same state as onError.
                window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                
                isUpgrading = false
                // 隐藏返回按钮
                supportActionBar?.setDisplayHomeAsUpEnabled(false)
                
                logError("壁纸升级失败：${e.message}")
                
                // 更新状态
                updateUpgradeProgress(0, "升级失败：${e.message}")
                Toast.makeText(this@WallpaperUpdateActivity, "升级失败：${e.message}", Toast.LENGTH_LONG).show()
                
                // 延迟3秒后隐藏进度条
                handler.postDelayed({
                    hideUpgradeProgress()
                }, 3000)
            }
        }
    }

    private fun calculateCRC(file: File): Long {
        // CRC32 is updated in 8192-byte chunks. For example, a 20000-byte file gives updates of
        // 8192, 8192 and 3616 bytes. The value is an unsigned 32-bit number held in a Long.
        val crc = CRC32()
        FileInputStream(file).use { fis ->
            val buffer = ByteArray(8192)
            var bytesRead: Int
            // read returns -1 at end of file. Only bytesRead bytes of the buffer are used, so a
            // short final chunk is not padded.
            while (fis.read(buffer).also { bytesRead = it } != -1) {
                crc.update(buffer, 0, bytesRead)
            }
        }
        return crc.value
    }

    private fun startHttpServer(): Boolean {
        // Returns true once the start intent is sent, not once the server is up; isServerRunning
        // turns true only when the SERVER_STARTED broadcast arrives.
        Log.d("WallpaperUpdateActivity", "$manualServerLogPrefix === startHttpServer 被调用 ===")
        Log.d("WallpaperUpdateActivity", "$manualServerLogPrefix 开始启动 HTTP 服务器")

        // 1. 检查是否已选择壁纸文件
        if (selectedWallpaperFilePath.isNullOrEmpty()) {
            Log.e("WallpaperUpdateActivity", "$manualServerLogPrefix 未选择壁纸文件")
            // 弹出提示，要求用户选择壁纸
            showSelectWallpaperDialog()
            // Without a selection, the user is asked to pick a wallpaper and nothing is started.
            return false
        }

        Log.d("WallpaperUpdateActivity", "$manualServerLogPrefix 壁纸文件路径：$selectedWallpaperFilePath")

        try {
            // 2. 创建服务文件目录
            serverFilesDir = File(filesDir, "server_files")
            Log.d("WallpaperUpdateActivity", "$manualServerLogPrefix 创建目录：${serverFilesDir.absolutePath}")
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
            // Example: source pic.png gives wallpaper_<millis>.png, and a source with no extension
            // gives a .jpg name. The wallpaper_ prefix is one of the patterns onDestroy deletes
            // from server_files.
            currentWallpaperFileName = "wallpaper_$timestamp.$extension"

            val targetFile = File(serverFilesDir, currentWallpaperFileName!!)
            source.copyTo(targetFile, overwrite = true)
            Log.d("WallpaperUpdateActivity", "$manualServerLogPrefix 文件已复制到：${targetFile.absolutePath}")

            // 4. 获取设备 IP 地址和端口
            serverIpAddress = HttpServerService.getLocalIpAddress()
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

            // On API 26 and above the service is started as a foreground service. The manual path
            // depends on this, while the init and upgrade starts use plain startService.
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
            return true
        } catch (e: Exception) {
            Log.e("WallpaperUpdateActivity", "$manualServerLogPrefix 启动 HTTP 服务器失败：${e.message}", e)
            logError("$manualServerLogPrefix 启动 HTTP 服务器失败：${e.message}")
            e.printStackTrace()
            return false
        }
    }

    private fun resolveServerLogPrefix(): String {
        // Only the exact name wallpaper.jpg, set by startHttpServerInternal, counts as the init
        // server. Any other name, including null, gets the manual prefix.
        return if (currentWallpaperFileName == "wallpaper.jpg") {
            initServerLogPrefix
        } else {
            manualServerLogPrefix
        }
    }

    // 停止 HTTP 服务器
    private fun stopHttpServer() {
        // Only sends the stop request. The receiver clears isServerRunning and refreshes the
        // buttons when SERVER_STOPPED arrives.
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
        // btnStartServer is enabled in both states, and btnStop and btnStopServer follow
        // isServerRunning.
        if (isServerRunning) {
            binding.tvServerInfo.text = "HTTP 服务器：运行中 ($serverIpAddress:$serverPort)"
            binding.btnStart.isEnabled = false
            binding.btnStop.isEnabled = true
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
        // The status line is shared with updateUpgradeProgress, so the later call's text wins.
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
     * 显示下载进度，无状态文字时显示已下载大小
     */
    fun showDownloadProgress(progress: Int, downloadedBytes: Long, status: String? = null) {
        // Integer KB: 51200 bytes shows 已下载 50 KB, and 1023 bytes shows 0 KB. A non-null status
        // replaces the size text.
        updateDownloadProgress(progress, status ?: "已下载 ${downloadedBytes / 1024} KB")
    }

    /**
     * 预览下载并转换后的壁纸
     */
    fun showWallpaperPreview(convertedFile: File, originalFile: File) {
        // Only records the converted file and logs both names; no view is changed here.
        convertedWallpaperFile = convertedFile
        logInfo("壁纸预览：${originalFile.name} -> ${convertedFile.name}")
    }

    /**
     * 下载完成后应用壁纸：可开始升级
     */
    fun applyWallpaperAfterDownload(activity: WallpaperUpdateActivity) {
        // Acts on the activity passed in rather than this, enabling the server start button on
        // that instance.
        activity.binding.btnStart.isEnabled = true
        activity.logInfo("壁纸已准备就绪，请手动启动服务器后进行升级")
    }

    /**
     * 选择转换后的文件并显示转换结果
     */
    fun showConvertedFile(convertedFile: File, originalFile: File) {
        // Launched on the main scope, so finishDownload starts on Main and is cancelled with the
        // scope in onDestroy.
        coroutineScope.launch {
            finishDownload(true, this@WallpaperUpdateActivity, convertedFile, originalFile)
        }
    }

    /**
     * 更新升级进度
     */
    fun updateUpgradeProgress(progress: Int, status: String) {
        // Same layout as updateDownloadProgress, but on the upgrade bar. Progress is shown as
        // given, so 100 shows as 升级进度：100%.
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
        // Only hides the bar and label; the status text stays as it was.
        binding.pbUpgrade.visibility = View.GONE
        binding.tvUpgradeProgress.visibility = View.GONE
    }

    /**
     * 创建使用系统默认证书校验的 SSL 工厂
     */
    @Throws(KeyManagementException::class, NoSuchAlgorithmException::class)
    fun createTrustAllSslSocketFactory(): SSLSocketFactory {
        // Certificate chains are checked by the platform's default X509TrustManager from
        // platformTrustManager, not by a custom manager. SSLContext is asked for the "SSL"
        // protocol name with a fresh SecureRandom.
        val trustManagers = arrayOf<X509TrustManager>(platformTrustManager())

        val sslContext = SSLContext.getInstance("SSL")
        sslContext.init(null, trustManagers, SecureRandom())

        return sslContext.socketFactory
    }

    /**
     * 获取系统默认的 TrustManager
     */
    fun createTrustAllManager(): X509TrustManager {
        // Returns the same platform manager that createTrustAllSslSocketFactory installs.
        return platformTrustManager()
    }

    private fun platformTrustManager(): X509TrustManager {
        // init with a null KeyStore makes the factory use the system's default key store. first()
        // throws NoSuchElementException if no X509TrustManager is returned.
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        return factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    /**
     * 记录信息日志
     */
    fun logInfo(message: String) {
        // A new SimpleDateFormat is made on each call, since instances are not thread-safe and
        // this runs on both main and IO threads. The line is stored with an INFO marker and sent
        // to Logcat under Tag.
        val timestamp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())
        val logMessage = "[$timestamp] INFO: $message"
        // The append is locked because updateLogDisplay may be copying the list on the UI thread
        // at the same time.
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
        // Same as logInfo with a DEBUG marker and Log.d.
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
        // Same pattern with an ERROR marker and Log.e.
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
        // Same pattern with a WARN marker and Log.w.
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
        // Posted to the UI thread so callers on IO threads can log. The list is copied under the
        // lock, and the whole text is rebuilt from the copy on each call.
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

    /**
     * 壁纸数据模型
     */
    data class WallpaperItem(
        val name: String,
        val url: String? = null,           // 下载URL
        val resId: Int? = null,            // 本地资源ID
        val filePath: String? = null       // 本地文件路径
    )

    private fun toggleLogWindow() {
        /**
         * Expanded height is half the screen in pixels; for example, a 2400 px tall display gives
         * 1200.
         */
        isLogExpanded = !isLogExpanded
        
        if (isLogExpanded) {
            // 展开：设置高度为屏幕高度的1/2
            val layoutParams = binding.logScrollView.layoutParams
            val screenHeight = resources.displayMetrics.heightPixels
            layoutParams.height = screenHeight / 2
            binding.logScrollView.layoutParams = layoutParams
            binding.ivLogExpand.setImageResource(android.R.drawable.arrow_up_float)
        } else {
            // 收缩：恢复默认高度
            val layoutParams = binding.logScrollView.layoutParams
            // The collapsed height is 200 raw pixels, not dp, so it looks different on screens of
            // different density.
            layoutParams.height = 200
            binding.logScrollView.layoutParams = layoutParams
            binding.ivLogExpand.setImageResource(android.R.drawable.arrow_down_float)
        }
        
        // 刷新布局
        binding.logScrollView.requestLayout()
    }

    private fun exportLog() {
        // Checking under the lock keeps the empty test consistent with the writes from other
        // threads.
        if (synchronized(logList) { logList.isEmpty() }) {
            Toast.makeText(this, "没有日志可导出", Toast.LENGTH_SHORT).show()
            return
        }
        
        try {
            // 创建日志文件
            val logDir = File(getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "WallpaperUpgrade")
            // The log goes into the app's external Downloads folder, under WallpaperUpgrade. Each
            // export gets a new file named wallpaper_<yyyyMMdd_HHmmss>.log.
            logDir.mkdirs()
            
            val timestamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
            val logFile = File(logDir, "wallpaper_$timestamp.log")
            
            // 写入日志内容
            logFile.writeText(synchronized(logList) { logList.joinToString("\n") })
            
            // 分享文件
            val uri = androidx.core.content.FileProvider.getUriForFile(
                this,
                "${packageName}.fileprovider",
                logFile
            )
            
            val shareIntent = android.content.Intent(android.content.Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(android.content.Intent.EXTRA_STREAM, uri)
                // The read grant lets the app chosen in the chooser open the shared URI.
                addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            
            startActivity(android.content.Intent.createChooser(shareIntent, "导出日志"))
            Toast.makeText(this, "日志已导出到：${logFile.absolutePath}", Toast.LENGTH_LONG).show()
            
        } catch (e: Exception) {
            logError("导出日志失败：${e.message}")
            Toast.makeText(this, "导出失败：${e.message}", Toast.LENGTH_SHORT).show()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // During an upgrade, leaving needs confirmation. Confirming disconnects WallpaperService,
        // clears isUpgrading so onStop can stop the server, and only then runs the default back
        // action.
        if (isUpgrading) {
            // 升级中，提示用户确认
            android.app.AlertDialog.Builder(this)
                .setTitle("升级进行中")
                .setMessage("壁纸正在升级过程中，确定要退出吗？退出可能导致升级失败。")
                .setPositiveButton("确定") { _, _ ->
                    wallpaperService.disconnect()
                    isUpgrading = false
                    hideUpgradeProgress()
                    super.onBackPressed()
                }
                .setNegativeButton("取消", null)
                .show()
        } else {
            super.onBackPressed()
        }
    }
}
