package com.velritra.run.intelligence.yyota.wallpaperupgrade

import android.app.ActivityManager
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.velritra.run.intelligence.databinding.ActivityWallpaperUpdateBinding
import com.velritra.run.intelligence.yyota.OTAService
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * 桌面壁纸升级 Activity
 */
class WallpaperUpdateActivity : AppCompatActivity() {
    private val Tag = "WallpaperUpdateActivity"

    private lateinit var binding: ActivityWallpaperUpdateBinding
    private lateinit var wallpaperService: WallpaperService

    // 当前模式
    private var currentMode = MODE_LOCAL

    // 壁纸与版本相关状态
    private var cachedRootfsVersion: String? = null
    private var cachedScreenSize: String? = null
    private var currentScreenSize: String? = null
    private var convertedWallpaperFile: File? = null
    private var currentSelectedView: View? = null
    private var currentWallpaperFileName: String? = null
    private var selectedWallpaperFilePath: String? = null
    private var hasInitializedVersion = false
    private var isConverting = false
    private var isLogExpanded = false
    private var isUpgrading = false

    // HTTP 服务器状态
    private var isServerRunning = false
    private var serverIpAddress: String? = null
    /**
     * Default until a SERVER_STARTED broadcast reports the real port.
     */
    private var serverPort: Int = 8888
    private var serverFilesDir: File? = null

    // ColorOS 优化相关
    private var wakeLock: PowerManager.WakeLock? = null
    private var hasRequestedBatteryOptimization = false

    // OTA 服务
    private var otaService: OTAService? = null

    // 日志相关的标识符
    private val initServerLogPrefix = "[初始化临时服务器]"
    private val manualServerLogPrefix = "[手动升级服务器]"

    /**
     * Lazy because applicationContext is not available until the activity is attached; the value
     * prefixes the server broadcast actions.
     */
    val appPackage: String by lazy { applicationContext.packageName }

    private val handler = Handler(Looper.getMainLooper())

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
        override fun onReceive(context: Context?, intent: Intent?) {
            Log.d("WallpaperUpdateActivity", "=== 收到广播：${intent?.action} ===")
            val action = intent?.action
            // A start broadcast counts only with a non-null intent; a missing "port" extra gives
            // port 0, which then replaces the current port.
            if (intent != null && action == "$appPackage.SERVER_STARTED") {
                val ip = intent.getStringExtra("ip")
                val port = intent.getIntExtra("port", 0)
                Log.d("WallpaperUpdateActivity", "SERVER_STARTED: ip=$ip, port=$port")
                // Server state fields and the status view change together on the main thread, so
                // the UI never shows a half-updated state.
                runOnUiThread {
                    isServerRunning = true
                    serverIpAddress = ip
                    serverPort = port
                    Log.d("WallpaperUpdateActivity", "状态已更新：isServerRunning = true")
                    updateServerStatus()
                    // With no wallpaper file name yet, the toast says "未知" instead of a name.
                    val fileInfo = if (currentWallpaperFileName != null)
                        "文件：$currentWallpaperFileName"
                    else
                        "文件：未知"
                    val url = "http://$ip:$port/$currentWallpaperFileName"
                    val message = "HTTP 服务器已启动\n地址：$url\nIP：$ip\n端口：$port\n$fileInfo"
                    Toast.makeText(this@WallpaperUpdateActivity, message, Toast.LENGTH_LONG).show()
                    logInfo("${resolveServerLogPrefix()} HTTP 服务器已启动：$url")
                }
            } else if (action == "$appPackage.SERVER_STOPPED") {
                Log.d("WallpaperUpdateActivity", "SERVER_STOPPED")
                runOnUiThread {
                    isServerRunning = false
                    // Only the address is cleared on stop; serverPort keeps the last reported
                    // value.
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
     * SupervisorJob keeps one failed child coroutine from cancelling the others; children run on
     * the main thread.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    private val logList = mutableListOf<String>()

    /**
     * 应用 ColorOS 系统优化设置
     */
    private fun applyColorOSOptimizations() {
        logInfo("应用 ColorOS 系统优化设置")

        // 保持屏幕常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // 获取唤醒锁
        acquireWakeLock()
        // 请求忽略电池优化
        requestIgnoreBatteryOptimizations()

        // 设置任务描述（API 29+）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // A failure here only loses the recents label and must not stop the optimizations.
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
        // The flag is set only when the exemption is already granted; launching the system request
        // leaves it false, so a later call asks again.
        if (hasRequestedBatteryOptimization) return

        val powerManager =
            getSystemService(Context.POWER_SERVICE) as PowerManager
        val packageName = packageName

        if (powerManager.isIgnoringBatteryOptimizations(packageName)) {
            logInfo("已经忽略电池优化")
            hasRequestedBatteryOptimization = true
            return
        }

        try {
            val intent =
                Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS).apply {
                    this.data = Uri.parse("package:$packageName")
                }
            // The outcome returns through onActivityResult under REQUEST_IGNORE_BATTERY.
            @Suppress("DEPRECATION")
            startActivityForResult(intent, REQUEST_IGNORE_BATTERY)
            logInfo("已请求忽略电池优化")
        } catch (e: Exception) {
            logError("请求忽略电池优化失败：${e.message}")
            // If the request screen cannot be opened, the user is shown manual steps instead.
            showBatteryOptimizationGuide()
        }
    }

    /**
     * 显示电池优化设置指南
     */
    private fun showBatteryOptimizationGuide() {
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
            val powerManager =
                getSystemService(Context.POWER_SERVICE) as PowerManager
            @Suppress("DEPRECATION")
            val wakeLock =
                powerManager.newWakeLock(
                    PowerManager.PARTIAL_WAKE_LOCK,
                    "WallpaperUpgrade::WakeLock"
                )
            // 10 × 60 × 1000 = 600000 ms, so the lock drops by itself after ten minutes even if
            // releaseWakeLock never runs.
            wakeLock.acquire(10 * 60 * 1000L) // 10 分钟超时
            // Stored only after a successful acquire, so a failure leaves the field as it was.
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
        wakeLock?.let {
            try {
                // The timeout may already have released the lock, and releasing a lock that is not
                // held throws.
                if (it.isHeld) {
                    it.release()
                    logInfo("已释放唤醒锁")
                }
            } catch (e: Exception) {
                logError("释放唤醒锁失败：${e.message}")
            }
        }
        // Cleared even when release failed, so the same lock is never released twice.
        wakeLock = null
    }

    /**
     * 检测并应用 ColorOS 特定设置
     */
    private fun checkColorOSSettings() {
        // Lowercased so the vendor match ignores case, e.g. "OnePlus" matches "oneplus".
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
                // Shown one second later on the main looper, after the screen has been laid out.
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

        // The binding must exist before setContentView and before initViews touches its views.
        binding = ActivityWallpaperUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 应用 ColorOS 系统优化
        applyColorOSOptimizations()

        // 注册接收器
        val filter = IntentFilter()
        filter.addAction("${appPackage}.SERVER_STARTED")
        filter.addAction("${appPackage}.SERVER_STOPPED")
        // Only broadcasts from this app reach the receiver, and both actions carry the package
        // name as prefix, so they must match the strings checked in onReceive exactly.
        registerReceiver(serverReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        // 初始化 WallpaperService
        wallpaperService = WallpaperService()
        // Messages from the service land in this activity's log, the same as its own entries.
        wallpaperService.setLogListener { message -> logInfo(message) }

        // 初始化视图和监听器
        initViews()

        // 根据是否已经初始化过版本信息来决定是否重新获取
        if (!hasInitializedVersion) {
            logInfo("首次进入，开始初始化版本信息...")
            initializeWallpaperUpgrade()
            // Set only after initialization has started, so a failure inside still marks it as
            // done.
            hasInitializedVersion = true
        } else {
            logInfo("非首次进入，使用缓存的版本信息")
            // When no screen size is cached, the scan uses "5".
            scanAndLoadWallpapers(cachedScreenSize ?: "5")
        }

        logInfo("WallpaperUpdateActivity 已创建")
    }

    companion object {
        /**
         * Request codes must stay distinct so each activity result reaches the right handler.
         */
        private const val REQUEST_SELECT_FILE = 1001
        private const val REQUEST_SELECT_CUSTOM_WALLPAPER = 1002
        private const val REQUEST_IGNORE_BATTERY = 1003

        // 模式标识
        private const val MODE_NETWORK = 0  // 网络图片模式
        private const val MODE_LOCAL = 1   // 本地图片模式
    }
}
