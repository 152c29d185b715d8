package com.velritra.run.intelligence.yyota

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.velritra.run.intelligence.R
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Screen that drives a device OTA upgrade in network or local mode, where local mode serves files
 * from an in-app HTTP directory. It also handles Wi-Fi connection and the progress and log
 * display.
 */
class OTAUpdateActivity : AppCompatActivity() {

    internal val Tag = "OTAUpdateActivity"

    // UI组件
    private lateinit var etOtaUrl: EditText
    internal lateinit var tvStatus: TextView
    internal lateinit var progressBar: ProgressBar
    private lateinit var tvLog: TextView
    private lateinit var btnStart: Button
    private lateinit var btnStop: Button
    internal lateinit var etDeviceIp: EditText
    private lateinit var etDevicePort: EditText
    internal lateinit var tvConnectionInfo: TextView
    private lateinit var btnSelectFile: Button
    private lateinit var tvSelectedFile: TextView
    private lateinit var btnDownload: Button
    private lateinit var rbNetworkMode: RadioButton
    private lateinit var rbLocalMode: RadioButton
    private lateinit var rgMode: RadioGroup
    private lateinit var btnStartServer: Button
    private lateinit var btnStopServer: Button
    private lateinit var tvServerInfo: TextView
    private lateinit var btnExportLog: Button
    private lateinit var logScrollView: ScrollView
    private lateinit var rootScrollView: ScrollView
    private lateinit var btnGetDeviceInfo: Button
    private lateinit var btnRefreshDeviceInfo: Button
    internal lateinit var tvDeviceInfo: TextView
    private lateinit var btnScanQRCode: Button
    private lateinit var tvWiFiStatus: TextView
    private lateinit var pbWiFiConnecting: ProgressBar

    // 服务和管理器
    internal lateinit var otaService: OTAService
    internal lateinit var wifiConnectionManager: WifiConnectionManager
    internal val handler = android.os.Handler(android.os.Looper.getMainLooper())
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the scope's other coroutines.
     * Children run on the main thread unless they switch dispatcher.
     */
    internal val coroutineScope =
        kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Main + kotlinx.coroutines.SupervisorJob())

    // 日志管理
    private val logList = mutableListOf<String>()
    private val maxLogLines = 1000

    // 默认配置
    private val defaultDevicePort = 8888  // 默认HTTP服务器端口

    companion object {
        // 模式常量
        const val MODE_NETWORK = 0  // 网络模式
        const val MODE_LOCAL = 1    // 本地模式
        
        // 权限请求码
        const val LOCATION_PERMISSION_REQUEST_CODE = 1004  // 位置权限请求码
        const val PERMISSION_REQUEST_CODE = 1005  // 权限请求码（网络模式）
        const val QR_CODE_REQUEST_CODE = 1006  // 二维码扫描请求码
        const val CAMERA_PERMISSION_REQUEST_CODE = 1007  // 相机权限请求码
        
        // 文件大小限制（500MB）
        const val MAX_FILE_SIZE = 500 * 1024 * 1024L
        
        // 下载超时时间（毫秒）
        const val MAX_DOWNLOAD_WAIT_TIME = 180000L  // 3分钟
        
        // 下载检查间隔（毫秒）
        const val DOWNLOAD_CHECK_INTERVAL = 3000L
        
        // 进度更新节流时间（毫秒）
        const val PROGRESS_UPDATE_THROTTLE_MS = 100L
    }

    // 状态管理
    internal var isUpgrading = false  // 是否正在升级
    private var isDownloading = false
    private var currentMode = MODE_NETWORK
    private var selectedOtaFilePath: String? = null
    internal var currentDeviceIp: String? = null  // 当前设备IP，用于升级时发送本地包URL
    internal var isServerRunning = false  // HTTP服务器是否正在运行（用于本地模式）
    internal var serverIpAddress: String? = null  // HTTP服务器的IP地址和端口（格式：http://192.168.0.1:8080）
    internal var serverPort = 8888  // HTTP服务器端口
    private lateinit var serverFilesDir: File  // HTTP服务器的文件目录
    internal var isDeviceDownloading = false  // 设备是否正在下载文件
    internal var currentOtaFilePath: String? = null  // 当前成功的OTA文件路径（用于查询设备下载进度）
    internal var currentOtaFileName: String? = null  // 当前成功的OTA文件名（用于查询设备下载进度）
    
    // 当前下载任务的客户端ID和文件信息（用于准确跟踪下载进度）
    internal var currentDownloadClient: String? = null  // 当前下载任务的客户端ID（IP:Port格式）
    /**
     * Stored with currentDownloadClient so progress is matched to one download task.
     */
    private var currentDownloadFileSize: Long = 0L  // 当前下载任务的文件大小（字节）
    
    // 设备下载进度跟踪（用于错误处理时的统一判断）
    private var deviceDownloadStartTime: Long = 0L  // 设备开始下载的时间
    private var lastDeviceDownloadProgress: Long = 0L  // 上次查询到的设备下载进度（字节数）
    /**
     * Counts consecutive progress queries that returned the same byte count as
     * lastDeviceDownloadProgress.
     */
    private var deviceDownloadProgressStableCount: Int = 0  // 下载进度稳定计数（连续多次进度未变化）
    
    // WiFi连接状态
    private var isWifiConnecting = false     // 是否正在连接WiFi
    private var isWifiConnected = false      // 是否已连接到WiFi（用于UI显示）
    private var targetWifiSSID: String? = null  // 目标WiFi的SSID
    private var targetWifiPassword: String? = null  // 目标WiFi的密码（用于失败后重试）
    internal var wifiConnectRetryCount = 0   // WiFi重连重试次数
    internal val MAX_WIFI_CONNECT_RETRIES = 3  // 最大重连次数
    
    // 优化性能：避免重复判断和对话框重复弹出的标志
    private var lastDialogShowTime = 0L        // 上次显示对话框的时间（毫秒）
    private var otaCompleted = false          // OTA升级是否已完成（避免重复处理）
    private var isSuccessDialogShowing = false // 是否正在显示成功对话框（避免重复弹窗）
    private var isScrollingToTop = false      // 是否正在执行滚动到顶部的操作（避免重复触发）
    private var lastProgressUpdateTime = 0L   // 上次更新进度的时间（毫秒，用于节流）
    
    // 下载任务到文件名的映射（用于在回调中识别文件）
    private val downloadProgressMap = mutableMapOf<String, Long>()

    private val CAMERA_PERMISSION_REQUEST_CODE = 1001
    // 权限请求回调（用于在权限请求完成后继续执行操作）
    private val permissionCallbacks = mutableMapOf<Int, PermissionCallback>()

    /**
     * Callbacks are stored in permissionCallbacks under their request code so the matching action
     * can resume after the permission result.
     */
    interface PermissionCallback {
        fun onPermissionGranted()
        fun onPermissionDenied()
    }

    internal var lastCalculatedGracefulDelay = 30L
    
    // 文件选择Launcher
    private val filePickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            // A cancelled pick, a null Intent or a missing Uri is ignored without any message.
            data?.data?.let { uri ->
                handleSelectedFile(uri)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ota_update)
        
        // 初始化HTTP服务器文件目录（App私有目录）
        serverFilesDir = File(filesDir, "http_server_files")
        if (!serverFilesDir.exists()) {
            serverFilesDir.mkdirs()
        }
        Log.i(Tag, "HTTP服务器文件目录: ${serverFilesDir.absolutePath}")
        logInfo("HTTP服务器文件目录: ${serverFilesDir.absolutePath}")
        
        // Order matters: initManagers launches a scan through wifiConnectionManager, which
        // initViews creates, so initViews must run first.
        initViews()
        initManagers()
        setupClickListeners()
        setupModeChangeListener()
        Log.i(Tag, "OTA升级页面已启动")
        logInfo("OTA升级页面已启动")
        
        // 初始化UI状态显示
        updateModeUI()
    }

    private fun initViews() {
        etOtaUrl = findViewById(R.id.etOtaUrl)
        tvStatus = findViewById(R.id.tvStatus)
        progressBar = findViewById(R.id.progressBar)
        tvLog = findViewById(R.id.tvLog)
        btnStart = findViewById(R.id.btnStart)
        btnStop = findViewById(R.id.btnStop)
        etDeviceIp = findViewById(R.id.etDeviceIp)
        etDevicePort = findViewById(R.id.etDevicePort)
        tvConnectionInfo = findViewById(R.id.tvConnectionInfo)
        btnSelectFile = findViewById(R.id.btnSelectFile)
        tvSelectedFile = findViewById(R.id.tvSelectedFile)
        btnDownload = findViewById(R.id.btnDownload)
        rbNetworkMode = findViewById(R.id.rbNetworkMode)
        rbLocalMode = findViewById(R.id.rbLocalMode)
        rgMode = findViewById(R.id.rgMode)
        btnStartServer = findViewById(R.id.btnStartServer)
        btnStopServer = findViewById(R.id.btnStopServer)
        tvServerInfo = findViewById(R.id.tvServerInfo)
        btnExportLog = findViewById(R.id.btnExportLog)
        logScrollView = findViewById(R.id.logScrollView)
        rootScrollView = findViewById(R.id.rootScrollView)
        
        // 设置日志滚动区域触摸事件处理，防止与根滚动冲突
        logScrollView.setOnTouchListener { v, event ->
            // 当触摸在日志区域时，请求父容器不拦截触摸事件，由日志区域处理滚动
            v.parent.requestDisallowInterceptTouchEvent(true)
            // Returning false leaves the event unconsumed, so the log ScrollView still scrolls
            // itself after blocking the parent's interception.
            false
        }
        btnGetDeviceInfo = findViewById(R.id.btnGetDeviceInfo)
        btnRefreshDeviceInfo = findViewById(R.id.btnRefreshDeviceInfo)
        tvDeviceInfo = findViewById(R.id.tvDeviceInfo)
        btnScanQRCode = findViewById(R.id.btnScanQRCode)
        tvWiFiStatus = findViewById(R.id.tvWiFiStatus)
        pbWiFiConnecting = findViewById(R.id.pbWiFiConnecting)
        
        // 设置默认值
        etOtaUrl.setText("http://203.0.113.10/QDC563EACN_R01A06N09S01_01.001_V02.swu")
        // Default target values shown in the input fields. The port field takes defaultDevicePort,
        // 8888.
        etDeviceIp.setText("192.168.0.1")
        etDevicePort.setText(defaultDevicePort.toString())
        
        // 初始化WiFi连接管理器
        wifiConnectionManager = WifiConnectionManager(this)

    }

    /**
     * 初始化管理器和服务
     */
    private fun initManagers() {
        // 初始化OTA服务
        otaService = OTAService()
        // OTAService may call back on any thread. Each callback runs directly when already on the
        // main looper and is posted to the main handler otherwise, so UI updates always happen on
        // the main thread.
        otaService.setOnProgressListener(object : OTAService.OnProgressListener {
            override fun onProgress(progress: Int, message: String) {
                // 确保在主线程中更新UI
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    // 已经在主线程，直接更新
                    updateProgress(progress, message)
                } else {
                    // 不在主线程，切换到主线程执行
                    handler.post {
                        updateProgress(progress, message)
                    }
                }
            }
            
            override fun onComplete(success: Boolean, message: String) {
                // 确保在主线程中更新UI
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    // 已经在主线程，直接调用
                    otaComplete(success, message)
                } else {
                    // 不在主线程，切换到主线程执行
                    handler.post {
                        otaComplete(success, message)
                    }
                }
            }
            
            override fun onError(error: String) {
                Log.e(Tag, "错误: ${error}")
                logError("错误: $error")
                // 确保在主线程中更新UI
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    // 已经在主线程，直接处理
                    if (error.contains("连接") || error.contains("断开")) {
                        onDeviceDisconnected()
                    }
                    otaComplete(false, error)
                } else {
                    // 不在主线程，切换到主线程执行
                    handler.post {
                        // Same handling as the main-thread branch, posted to the main looper.
                        if (error.contains("连接") || error.contains("断开")) {
                            onDeviceDisconnected()
                        }
                        otaComplete(false, error)
                    }
                }
            }
        })
        
        Log.i(Tag, "OTA服务已初始化")
        logInfo("OTA服务已初始化")
        
        // 在后台预先扫描WiFi（延迟1秒）
        coroutineScope.launch {
            // The scan waits one second after startup. Any exception is only logged, so the rest
            // of the screen works without the pre-scan.
            delay(1000)
            try {
                Log.d(Tag, "开始后台预扫描WiFi...")
                val networks = wifiConnectionManager.scanWifi()
                Log.d(Tag, "后台预扫描完成，发现 ${networks.size} 个WiFi网络")
            } catch (e: Exception) {
                Log.w(Tag, "后台预扫描失败: ${e.message}")
                // 预扫描失败不影响正常功能，只记录日志
            }
        }
    }

}
