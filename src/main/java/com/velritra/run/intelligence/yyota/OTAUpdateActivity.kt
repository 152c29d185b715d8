/*
 * Runs a firmware update of a meter device from the phone. The package comes either from an HTTP
 * download or from a file the user picks, and both are saved in the app's private
 * http_server_files directory as my_software.swu. HttpServerService then serves that file so the
 * device can fetch it. startOta checks the file, the server and the target IP; continueOta sends
 * the start command and the file URL and waits for the device to download; continueWithCrcCheck
 * sends an MD5 checksum and waits for the result; otaComplete settles the outcome once. Flags such
 * as isUpgrading, isDownloading, isServerRunning and selectedOtaFilePath are shared by these steps
 * and read by updateButtons, and a QR scan path parses Wi-Fi credentials and connects through
 * WifiConnectionManager.
 */
package com.velritra.run.intelligence.yyota

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.google.zxing.integration.android.IntentIntegrator
import com.velritra.run.intelligence.R
import com.velritra.run.intelligence.yyota.ownner.PermissionCallbackAdapter
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.NetworkInterface
import java.net.URLDecoder
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * SetTextI18n is suppressed because status, server and device texts are built by string
 * concatenation throughout the class. Shared state below is read and written both from the main
 * thread and from IO-dispatched coroutines, and only logList is guarded by a lock.
 */
@SuppressLint("SetTextI18n")
open class OTAUpdateActivity : AppCompatActivity() {

    /**
     * Every android.util.Log call here uses this tag. The on-screen log is separate and goes
     * through logInfo, logError and logWarning.
     */
    internal val Tag = "OTAUpdateActivity"

    // UI组件
    internal lateinit var etOtaUrl: EditText
    /**
     * Status line whose text and colour are rewritten by the download progress code,
     * updateProgress, otaComplete, resetUi and stopOta.
     */
    internal lateinit var tvStatus: TextView
    /**
     * Shared by the phone-side download and the device upgrade. otaComplete reads its current
     * value as part of its success rule, so resetUi setting it back to 0 before a new run matters.
     */
    internal lateinit var progressBar: ProgressBar
    /**
     * Receives the on-screen log. updateLogUI appends to it and rebuilds it from logList once it
     * holds 800 or more lines.
     */
    private lateinit var tvLog: TextView
    private lateinit var btnStart: Button
    private lateinit var btnStop: Button
    /**
     * Pre-filled in initViews and disabled by updateButtons while a download or upgrade runs.
     */
    internal lateinit var etDeviceIp: EditText
    /**
     * startOta parses this when an upgrade begins; updateButtons disables it during work, so its
     * value cannot change mid-run.
     */
    private lateinit var etDevicePort: EditText
    /**
     * Connection and result line, written by updateProgress, otaComplete, resetUi and stopOta.
     */
    internal lateinit var tvConnectionInfo: TextView
    private lateinit var btnSelectFile: Button
    private lateinit var tvSelectedFile: TextView
    private lateinit var btnDownload: Button
    private lateinit var rbNetworkMode: RadioButton
    private lateinit var rbLocalMode: RadioButton
    /**
     * Its checked-change listener sets currentMode. Checking rbLocalMode from code, as
     * downloadOtaPackage does after a download, fires the same listener and so calls updateModeUI.
     */
    private lateinit var rgMode: RadioGroup
    private lateinit var btnStartServer: Button
    private lateinit var btnStopServer: Button
    /**
     * updateServerUI owns this view's text and colour; updateModeUI looks the same view up again
     * by id only to set its visibility.
     */
    private lateinit var tvServerInfo: TextView
    private lateinit var btnExportLog: Button
    /**
     * Nested inside rootScrollView. initViews gives it a touch listener so that drags inside the
     * log scroll the log and not the whole page.
     */
    private lateinit var logScrollView: ScrollView
    private lateinit var rootScrollView: ScrollView
    private lateinit var btnGetDeviceInfo: Button
    private lateinit var btnRefreshDeviceInfo: Button
    internal lateinit var tvDeviceInfo: TextView
    private lateinit var btnScanQRCode: Button
    /**
     * WiFi status line and the spinner below it are both driven by updateWiFiStatus, which picks
     * colour and spinner visibility from keywords in the status text.
     */
    private lateinit var tvWiFiStatus: TextView
    private lateinit var pbWiFiConnecting: ProgressBar

    // 服务和管理器
    internal lateinit var otaService: OTAService
    /**
     * Created in initViews rather than initManagers, so it already exists when initManagers starts
     * its delayed background WiFi pre-scan.
     */
    internal lateinit var wifiConnectionManager: WifiConnectionManager
    /**
     * Bound to the main looper. It carries UI work posted from background threads and all delayed
     * tasks; resetUi and onDestroy clear everything queued on it with
     * removeCallbacksAndMessages(null).
     */
    internal val handler = android.os.Handler(android.os.Looper.getMainLooper())
    /**
     * Main dispatcher plus SupervisorJob, so a failing child coroutine does not cancel the others.
     * onDestroy cancels the whole scope; work that must still finish, such as stopOta's cleanup,
     * opts out with NonCancellable.
     */
    internal val coroutineScope =
        kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Main + kotlinx.coroutines.SupervisorJob())

    // 日志管理
    private val logList = mutableListOf<String>()
    /**
     * Cap on logList. logWithLevel trims the oldest tenth once the list grows past it.
     */
    private val maxLogLines = 1000

    // 默认配置
    private val defaultDevicePort = 8888  // 默认HTTP服务器端口

    /**
     * MAX_FILE_SIZE works out to 500 × 1024 × 1024 = 524,288,000 bytes, and MAX_DOWNLOAD_WAIT_TIME
     * of 180000 ms is three minutes. MODE_NETWORK and MODE_LOCAL carry the same 0 and 1 that
     * currentMode takes.
     */
    companion object {
        // 模式常量
        const val MODE_NETWORK = 0  // 网络模式
        const val MODE_LOCAL = 1    // 本地模式
        
        // 权限请求码
        const val LOCATION_PERMISSION_REQUEST_CODE = 1004  // 位置权限请求码
        /**
         * 1004 and 1005 match the literal request codes that checkCameraPermissionAndScan and the
         * WiFi connect paths pass, and onRequestPermissionsResult compares against the same
         * literals.
         */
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
    /**
     * True only while downloadOtaPackage's coroutine runs. Its finally block clears it, and so
     * does stopOta. Together with isUpgrading it gates most controls in updateButtons.
     */
    private var isDownloading = false
    /**
     * 0 for network download, 1 for local file; set only by the radio group listener.
     */
    private var currentMode = MODE_NETWORK
    /**
     * Absolute path of the package an upgrade will use. It is set both by handleSelectedFile and
     * by a successful download. updateButtons treats the file at this path existing on disk as
     * "has a file".
     */
    private var selectedOtaFilePath: String? = null
    internal var currentDeviceIp: String? = null  // 当前设备IP，用于升级时发送本地包URL
    /**
     * Set true only when HttpServerService reports onServerStarted, not when the start intent is
     * sent. stopHttpServer sets it false at once, and onServerStopped also clears it.
     */
    internal var isServerRunning = false  // HTTP服务器是否正在运行（用于本地模式）
    /**
     * Holds the bare ip string passed to onServerStarted, with no scheme or port.
     * getTargetDeviceIp splits it on dots, so it must be a dotted IPv4 address for an upgrade to
     * start.
     */
    internal var serverIpAddress: String? = null  // HTTP服务器的IP地址和端口（格式：http://192.168.0.1:8080）
    /**
     * Sent to the service as the port extra and used when updateServerUI builds the file URL. The
     * port reported back by onServerStarted is used only for that callback's own log line.
     */
    internal var serverPort = 8888  // HTTP服务器端口
    /**
     * Created in onCreate under filesDir. Every package is written here as my_software.swu, and
     * onDestroy deletes files here whose names contain my_software or end with .tmp.
     */
    private lateinit var serverFilesDir: File  // HTTP服务器的文件目录
    /**
     * Cleared by the success branch of otaComplete.
     */
    internal var isDeviceDownloading = false  // 设备是否正在下载文件
    /**
     * Written by handleSelectedFile and by the download. stopOta deletes the file it names when
     * the path contains my_software and then sets it to null. calculateGracefulShutdownDelay sizes
     * its wait from this file.
     */
    internal var currentOtaFilePath: String? = null  // 当前成功的OTA文件路径（用于查询设备下载进度）
    /**
     * startHttpServer resolves the served file as serverFilesDir plus this name. Both file sources
     * set it to my_software.swu, and a failed file pick resets it to null.
     */
    internal var currentOtaFileName: String? = null  // 当前成功的OTA文件名（用于查询设备下载进度）
    
    // 当前下载任务的客户端ID和文件信息（用于准确跟踪下载进度）
    internal var currentDownloadClient: String? = null  // 当前下载任务的客户端ID（IP:Port格式）
    private var currentDownloadFileSize: Long = 0L  // 当前下载任务的文件大小（字节）
    
    // 设备下载进度跟踪（用于错误处理时的统一判断）
    private var deviceDownloadStartTime: Long = 0L  // 设备开始下载的时间
    private var lastDeviceDownloadProgress: Long = 0L  // 上次查询到的设备下载进度（字节数）
    private var deviceDownloadProgressStableCount: Int = 0  // 下载进度稳定计数（连续多次进度未变化）
    
    // WiFi连接状态
    private var isWifiConnecting = false     // 是否正在连接WiFi
    /**
     * Read by connectToWifi's duplicate guard; while true, connectToWifi returns at once.
     */
    private var isWifiConnected = false      // 是否已连接到WiFi（用于UI显示）
    /**
     * Stored by parseQRCodeAndConnect. The retry and direct-connect buttons in showWifiErrorDialog
     * reuse this and targetWifiPassword, not the ssid passed to that dialog.
     */
    private var targetWifiSSID: String? = null  // 目标WiFi的SSID
    private var targetWifiPassword: String? = null  // 目标WiFi的密码（用于失败后重试）
    /**
     * Reset to 0 each time connectToWifi gets past its duplicate guard.
     */
    internal var wifiConnectRetryCount = 0   // WiFi重连重试次数
    /**
     * Upper bound of three for wifiConnectRetryCount.
     */
    internal val MAX_WIFI_CONNECT_RETRIES = 3  // 最大重连次数
    
    // 优化性能：避免重复判断和对话框重复弹出的标志
    private var lastDialogShowTime = 0L        // 上次显示对话框的时间（毫秒）
    /**
     * Set by the first otaComplete call so later calls return early. Only resetUi, which startOta
     * calls, sets it back to false.
     */
    private var otaCompleted = false          // OTA升级是否已完成（避免重复处理）
    /**
     * Raised when the success dialog is shown and cleared by its buttons, its dismiss listener,
     * the 15-second auto-dismiss and onDestroy.
     */
    private var isSuccessDialogShowing = false // 是否正在显示成功对话框（避免重复弹窗）
    /**
     * While true, updateLogUI skips its auto-scroll of the log. downloadOtaPackage holds it for
     * about 800 ms: a 300 ms delay before scrolling the page to the top, then 500 ms more.
     */
    private var isScrollingToTop = false      // 是否正在执行滚动到顶部的操作（避免重复触发）
    /**
     * Time of the last progress repaint that was let through; updateProgress drops updates under
     * 100 ms apart unless they report completion.
     */
    private var lastProgressUpdateTime = 0L   // 上次更新进度的时间（毫秒，用于节流）
    
    // 下载任务到文件名的映射（用于在回调中识别文件）
    private val downloadProgressMap = mutableMapOf<String, Long>()

    /**
     * Inside this class the bare name CAMERA_PERMISSION_REQUEST_CODE resolves to this member,
     * 1001, rather than to the companion constant of the same name. Both the camera permission
     * request and its branch in onRequestPermissionsResult therefore use 1001.
     */
    private val CAMERA_PERMISSION_REQUEST_CODE = 1001
    // 权限请求回调（用于在权限请求完成后继续执行操作）
    private val permissionCallbacks = mutableMapOf<Int, PermissionCallback>()

    /**
     * Two-way permission result stored in permissionCallbacks. The private requestPermissions
     * overload wraps its Boolean lambda in PermissionCallbackAdapter to fit this interface.
     */
    interface PermissionCallback {
        fun onPermissionGranted()
        fun onPermissionDenied()
    }

    /**
     * Holds the delay in seconds last chosen by otaComplete's success branch before it schedules
     * the server stop; it starts at 30.
     */
    internal var lastCalculatedGracefulDelay = 30L
    
    // 文件选择Launcher
    private val filePickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The launcher is registered as a property initializer, before the Activity starts, as
            // the Activity Result API requires. Only RESULT_OK with a non-null data Uri reaches
            // handleSelectedFile; a cancelled picker does nothing.
            val data = result.data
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
        // Created once here so that handleSelectedFile and the download can write into it without
        // checking for the directory.
        if (!serverFilesDir.exists()) {
            serverFilesDir.mkdirs()
        }
        Log.i(Tag, "HTTP服务器文件目录: ${serverFilesDir.absolutePath}")
        logInfo("HTTP服务器文件目录: ${serverFilesDir.absolutePath}")
        
        // Order matters. initViews binds the views and creates wifiConnectionManager; initManagers
        // needs that manager for its pre-scan; updateModeUI ends in updateButtons, which calls
        // otaService.isConnected() and so needs otaService from initManagers.
        initViews()
        initManagers()
        setupClickListeners()
        setupModeChangeListener()
        Log.i(Tag, "OTA升级页面已启动")
        logInfo("OTA升级页面已启动")
        
        // 初始化UI状态显示
        updateModeUI()
    }

    /**
     * Binds every view field. The !! on each lookup makes a missing id fail here at startup rather
     * than at first use.
     */
    private fun initViews() {
        etOtaUrl = findViewById<EditText>(R.id.etOtaUrl)!!
        tvStatus = findViewById<TextView>(R.id.tvStatus)!!
        progressBar = findViewById<ProgressBar>(R.id.progressBar)!!
        tvLog = findViewById<TextView>(R.id.tvLog)!!
        btnStart = findViewById<Button>(R.id.btnStart)!!
        btnStop = findViewById<Button>(R.id.btnStop)!!
        etDeviceIp = findViewById<EditText>(R.id.etDeviceIp)!!
        etDevicePort = findViewById<EditText>(R.id.etDevicePort)!!
        tvConnectionInfo = findViewById<TextView>(R.id.tvConnectionInfo)!!
        btnSelectFile = findViewById<Button>(R.id.btnSelectFile)!!
        tvSelectedFile = findViewById<TextView>(R.id.tvSelectedFile)!!
        btnDownload = findViewById<Button>(R.id.btnDownload)!!
        rbNetworkMode = findViewById<RadioButton>(R.id.rbNetworkMode)!!
        rbLocalMode = findViewById<RadioButton>(R.id.rbLocalMode)!!
        rgMode = findViewById<RadioGroup>(R.id.rgMode)!!
        btnStartServer = findViewById<Button>(R.id.btnStartServer)!!
        btnStopServer = findViewById<Button>(R.id.btnStopServer)!!
        tvServerInfo = findViewById<TextView>(R.id.tvServerInfo)!!
        btnExportLog = findViewById<Button>(R.id.btnExportLog)!!
        logScrollView = findViewById<ScrollView>(R.id.logScrollView)!!
        rootScrollView = findViewById<ScrollView>(R.id.rootScrollView)!!
        
        // 设置日志滚动区域触摸事件处理，防止与根滚动冲突
        logScrollView.setOnTouchListener { v, event ->
            // 当触摸在日志区域时，请求父容器不拦截触摸事件，由日志区域处理滚动
            v.parent.requestDisallowInterceptTouchEvent(true)
            // Returning false leaves the touch unconsumed, so the log ScrollView still scrolls.
            // The requestDisallowInterceptTouchEvent call before it keeps the outer rootScrollView
            // from taking over the gesture.
            false
        }
        btnGetDeviceInfo = findViewById<Button>(R.id.btnGetDeviceInfo)!!
        btnRefreshDeviceInfo = findViewById<Button>(R.id.btnRefreshDeviceInfo)!!
        tvDeviceInfo = findViewById<TextView>(R.id.tvDeviceInfo)!!
        btnScanQRCode = findViewById<Button>(R.id.btnScanQRCode)!!
        tvWiFiStatus = findViewById<TextView>(R.id.tvWiFiStatus)!!
        pbWiFiConnecting = findViewById<ProgressBar>(R.id.pbWiFiConnecting)!!
        
        // 设置默认值
        etOtaUrl.setText(System.getProperty("yyota.firmwareUrl", "http://203.0.113.10/QDC563EACN_R01A06N09S01_01.001_V02.swu"))
        // Prefilled device IP and port. The port field defaults to defaultDevicePort, 8888.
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
        // OTAService may report from any thread. Each callback runs its UI work inline when
        // already on the main looper and posts it through handler otherwise.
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
            
            // Logs first, then, on the main thread, treats any error text containing 连接 (connect)
            // or 断开 (disconnect) as a lost device by disabling the device-info controls, and fails
            // the run through otaComplete in every case.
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
            // Waits one second after startup, then runs a single WiFi scan whose result is only
            // logged; a failure here is logged as a warning and changes nothing else.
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

    /**
     * 启动HTTP服务器（使用前台服务）
     */
    internal fun startHttpServer(isTest: Boolean): Boolean {
        // An already running server counts as success. The true returned at the end only means the
        // start intent was sent; isServerRunning and serverIpAddress are filled in later by
        // onServerStarted.
        if (isServerRunning) {
            Toast.makeText(this, "HTTP服务器已在运行", Toast.LENGTH_SHORT).show()
            return true
        }
        // 检查是否已选择OTA文件
        if (currentOtaFileName.isNullOrEmpty() || selectedOtaFilePath.isNullOrEmpty()) {
            Toast.makeText(this, "请先选择OTA文件", Toast.LENGTH_SHORT).show()
            Log.w(Tag, "HTTP服务器启动失败：未选择OTA文件")
            logWarning("HTTP服务器启动失败：未选择OTA文件")
            return false
        }

        // 检查OTA文件是否存在
        val otaFile = File(serverFilesDir, currentOtaFileName!!)
        // The file is checked in serverFilesDir under currentOtaFileName, not at
        // selectedOtaFilePath. Both sources write my_software.swu into that directory, so the two
        // point at the same file.
        Log.i(Tag, "检查OTA文件: ${otaFile.absolutePath}")
        Log.i(
            Tag, "文件存在: ${otaFile.exists()}, 文件大小: ${if (otaFile.exists()) otaFile.length() else 0L}"
        )

        // A missing file and an empty file are both refused with a toast, a warning log and false,
        // before any listener is installed or intent sent.
        if (!otaFile.exists()) {
            Toast.makeText(this, "OTA文件不存在，请重新选择", Toast.LENGTH_SHORT).show()
            Log.w(Tag, "HTTP服务器启动失败：OTA文件不存在: ${otaFile.absolutePath}")
            logWarning("HTTP服务器启动失败：OTA文件不存在: ${otaFile.absolutePath}")
            return false
        }

        if (otaFile.length() == 0L) {
            Toast.makeText(this, "OTA文件为空，请重新选择", Toast.LENGTH_SHORT).show()
            Log.w(Tag, "HTTP服务器启动失败：OTA文件为空")
            logWarning("HTTP服务器启动失败：OTA文件为空")
            return false
        }


        // 设置服务监听器（已在主线程时直接执行，否则切换到主线程）
        HttpServerService.serverListener = object : HttpServerService.ServerListener {
            // The listener is a static field on HttpServerService and is set before the start
            // intent, so the start report can reach this Activity. Each callback wraps its work in
            // a Runnable that runs inline on the main thread or is posted there otherwise.
            override fun onServerStarted(ip: String, port: Int) {
                val report = Runnable {
                    isServerRunning = true
                    serverIpAddress = ip

                    val otaUrl = "http://$ip:$port/${otaFile.name}"

                    Log.i(Tag, "HTTP服务器启动成功")
                    logInfo("HTTP服务器启动成功")
                    Log.i(Tag, "服务器IP: $ip")
                    logInfo("服务器IP: $ip")
                    Log.i(Tag, "OTA文件URL: $otaUrl")
                    logInfo("OTA文件URL: $otaUrl")

                    updateServerUI()
                    Toast.makeText(
                        this@OTAUpdateActivity, "HTTP服务器已启动\n文件URL: $otaUrl", Toast.LENGTH_LONG
                    ).show()
                }
                if (Looper.myLooper() == Looper.getMainLooper()) report.run() else handler.post(report)
            }

            override fun onServerStopped() {
                val report = Runnable {
                    isServerRunning = false
                    updateServerUI()

                    Log.i(Tag, "HTTP服务器已停止")
                    logInfo("HTTP服务器已停止")
                }
                if (Looper.myLooper() == Looper.getMainLooper()) report.run() else handler.post(report)
            }

            override fun onClientConnected(clientIp: String) {
                val report = Runnable {
                    Log.i(Tag, "客户端连接: $clientIp")
                    logInfo("客户端连接: $clientIp")
                }
                if (Looper.myLooper() == Looper.getMainLooper()) report.run() else handler.post(report)
            }

            override fun onFileRequested(fileName: String, clientIp: String) {
                val report = Runnable {
                    Log.i(Tag, "客户端 $clientIp 请求文件: $fileName")
                    logInfo("客户端 $clientIp 请求文件: $fileName")
                }
                if (Looper.myLooper() == Looper.getMainLooper()) report.run() else handler.post(report)
            }

            override fun onError(error: String) {
                val report = Runnable {
                    Log.e(Tag, "服务器错误: $error")
                    logError("服务器错误: $error")
                }
                if (Looper.myLooper() == Looper.getMainLooper()) report.run() else handler.post(report)
            }
        }

        // 启动HTTP服务器
        val intent = Intent(this, HttpServerService::class.java).apply {
            // The service is driven by this action string plus three extras: the absolute file
            // path, the file name and serverPort.
            action = "com.ikotek.core.action.START_SERVER"
            putExtra("file_path", otaFile.absolutePath)
            putExtra("file_name", otaFile.name)
            putExtra("port", serverPort)
        }

        // From API 26 a started service must be launched with startForegroundService when it will
        // run in the foreground; older versions use startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent)
        } else {
            startService(intent)
        }

        return true
    }

    /**
     * 停止HTTP服务器
     */
    internal fun stopHttpServer() {
        // Does nothing when the server is not marked running. The stop request goes out as a plain
        // startService intent carrying the stop action.
        if (isServerRunning) {
            val intent = Intent(this, HttpServerService::class.java).apply {
                action = "com.ikotek.core.action.STOP_SERVER"
            }
            startService(intent)

            // The flag is cleared right away rather than waiting for onServerStopped, so
            // updateButtons and updateServerUI reflect the stop immediately.
            isServerRunning = false
            updateServerUI()

            Log.i(Tag, "HTTP服务器已停止")
            logInfo("HTTP服务器已停止")
            Toast.makeText(this, "HTTP服务器已停止", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 更新服务器UI状态
     */
    internal fun updateServerUI() {
        // Both branches carry the same UI logic: it runs inline on the main thread or is posted to
        // the handler from any other thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // 已经在主线程，直接执行
            if (isServerRunning) {
                // When onServerStarted has not supplied an address yet, the first local IPv4
                // address from getLocalIpAddress is shown instead.
                val ip = serverIpAddress ?: getLocalIpAddress()
                // With no current file name the display falls back to my_software.swu, which is
                // the name both file sources use anyway.
                val otaUrl = "http://$ip:$serverPort/${currentOtaFileName ?: "my_software.swu"}"

                btnStartServer.isEnabled = false
                btnStopServer.isEnabled = true

                tvServerInfo.text = "HTTP服务器: 运行中\n" + "文件URL: $otaUrl\n" +
                        "本地IP: $ip\n" +
                        "文件名: ${currentOtaFileName ?: "my_software.swu"}\n" +
                        "状态: 等待设备连接下载"

                tvServerInfo.setTextColor(getResources().getColor(android.R.color.holo_green_dark, null))

                if (selectedOtaFilePath != null) {
                    btnStart.isEnabled = true
                }
            } else {
                // Start-server is enabled only when a file is chosen and no upgrade or download is
                // running.
                btnStartServer.isEnabled = selectedOtaFilePath != null && !isUpgrading && !isDownloading
                btnStopServer.isEnabled = false

                if (selectedOtaFilePath != null) {
                    tvServerInfo.text = "HTTP服务器: 已停止\n文件已就绪，点击启动服务器"
                } else {
                    tvServerInfo.text = "HTTP服务器: 未启动\n请先选择OTA文件"
                }

                tvServerInfo.setTextColor(getResources().getColor(android.R.color.holo_red_dark, null))
            }
        } else {
            // 不在主线程，通过handler切换到主线程
            handler.post {
                if (isServerRunning) {
                    val ip = serverIpAddress ?: getLocalIpAddress()
                    val otaUrl = "http://$ip:$serverPort/${currentOtaFileName ?: "my_software.swu"}"

                    btnStartServer.isEnabled = false
                    btnStopServer.isEnabled = true

                    tvServerInfo.text = "HTTP服务器: 运行中\n" + "文件URL: $otaUrl\n" +
                            "本地IP: $ip\n" +
                            "文件名: ${currentOtaFileName ?: "my_software.swu"}\n" +
                            "状态: 等待设备连接下载"

                    tvServerInfo.setTextColor(getResources().getColor(android.R.color.holo_green_dark, null))

                    if (selectedOtaFilePath != null) {
                        btnStart.isEnabled = true
                    }
                } else {
                    btnStartServer.isEnabled = selectedOtaFilePath != null && !isUpgrading && !isDownloading
                    btnStopServer.isEnabled = false

                    if (selectedOtaFilePath != null) {
                        tvServerInfo.text = "HTTP服务器: 已停止\n文件已就绪，点击启动服务器"
                    } else {
                        tvServerInfo.text = "HTTP服务器: 未启动\n请先选择OTA文件"
                    }

                    tvServerInfo.setTextColor(getResources().getColor(android.R.color.holo_red_dark, null))
                }
            }
        }
    }

    private fun handleSelectedFile(uri: Uri) {
        // Runs on the main dispatcher. The size check, the provider query and openInputStream
        // happen on the main thread; only the byte copy below switches to IO.
        coroutineScope.launch {
            try {
                Log.i(Tag, "正在处理选择的文件...")
                logInfo("正在处理选择的文件...")

                // 检查文件大小
                val fileSize = getFileSize(uri)
                // The limit is 524,288,000 bytes. getFileSize returns 0 when the provider reports
                // no size, so such files pass this check.
                val maxSize = 500 * 1024 * 1024 // 500MB
                if (fileSize > maxSize) {
                    showErrorDialog("文件太大，最大支持500MB")
                    return@launch
                }

                // 获取文件名
                var originalFileName = ""
                // The display name is used only in the UI text and in the info dialog; an empty
                // name is shown as ota_file.ubi.
                contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val nameIndex = cursor.getColumnIndex("_display_name")
                        if (nameIndex != -1) {
                            originalFileName = cursor.getString(nameIndex)
                        }
                    }
                }

                // 确定保存的文件名（始终使用固定名称 my_software.swu）
                originalFileName = if (originalFileName.isEmpty()) {
                    "ota_file.ubi" // 默认名称
                } else {
                    originalFileName
                }

                // 使用固定文件名保存到服务器目录
                val fixedFileName = "my_software.swu"
                // Whatever was picked is stored as my_software.swu, so a new pick overwrites an
                // earlier download or pick in the same directory.
                currentOtaFileName = fixedFileName
                val serverFile = File(serverFilesDir, fixedFileName)

                // 保存文件到服务器目录
                val inputStream: InputStream? = contentResolver.openInputStream(uri)
                // Counted inside the IO copy and read later by the posted UI lambda and the info
                // dialog, which show the number of bytes actually copied.
                var totalBytesRead: Long = 0

                // If openInputStream returns null, the use block is skipped entirely: no file is
                // written, no path is set, no UI changes and no error is shown.
                withContext(Dispatchers.IO) {
                inputStream?.use { input ->
                    val outputStream = FileOutputStream(serverFile)

                    outputStream.use { output ->
                        val buffer = ByteArray(8192)
                        var bytesRead: Int

                        while (input.read(buffer).also { bytesRead = it } != -1) {
                            output.write(buffer, 0, bytesRead)
                            totalBytesRead += bytesRead
                        }

                        // Both paths are set only after the copy has finished, so an exception
                        // partway through leaves them at their previous values.
                        selectedOtaFilePath = serverFile.absolutePath
                        currentOtaFilePath = serverFile.absolutePath

                        // 更新UI
                        handler.post {
                            // Posted to the main looper because this block runs on the IO
                            // dispatcher.
                            tvSelectedFile.text = "已选择: $originalFileName (${formatFileSize(totalBytesRead)})" +
                                    "\n服务器文件: $fixedFileName" +
                                    "\n点击查看文件路径"
                            tvSelectedFile.setTextColor(resources.getColor(android.R.color.holo_green_dark, null))

                            // 添加点击查看文件路径的功能
                            tvSelectedFile.setOnClickListener {
                                // The click listener captures this file, name and byte count, so
                                // the dialog describes this pick until a later pick replaces the
                                // listener.
                                showFileInfoDialog(serverFile, originalFileName, totalBytesRead)
                            }

                            // 如果是在服务器模式，启用启动按钮
                            if (currentMode == 1) {
                                // currentMode 1 is local file mode; only there does finishing a
                                // pick enable the start-server button and reset the server text.
                                btnStartServer.isEnabled = true
                                tvServerInfo.text = "HTTP服务器: 已停止\n文件已就绪，点击启动服务器"
                                logInfo("文件选择完成，服务器启动按钮已启用")
                            }
                        }

                        Log.i(Tag, "文件准备完成: ${serverFile.absolutePath}")
                        logInfo("文件准备完成: ${serverFile.absolutePath}")
                        Log.i(Tag, "文件大小: ${formatFileSize(totalBytesRead)}")
                        logInfo("文件大小: ${formatFileSize(totalBytesRead)}")

                        handler.post {
                            Toast.makeText(
                                this@OTAUpdateActivity,
                                "文件已保存到服务器目录",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }
                }

            } catch (e: Exception) {
                Log.e(Tag, "处理文件失败: ${e.message}")
                logError("处理文件失败: ${e.message}")

                // 清理状态
                selectedOtaFilePath = null
                // Clearing both name and selected path makes startHttpServer refuse to start until
                // a new file is picked. currentOtaFilePath is left as it was.
                currentOtaFileName = null

                handler.post {
                    tvSelectedFile.text = "文件选择失败"
                    tvSelectedFile.setTextColor(resources.getColor(android.R.color.holo_red_dark, null))

                    // 禁用服务器启动按钮
                    btnStartServer.isEnabled = false
                }

                // Shown directly because the launch block runs on the main dispatcher.
                Toast.makeText(
                    this@OTAUpdateActivity,
                    "文件选择失败: ${e.message}",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * 获取本地IP地址
     */
    private fun getLocalIpAddress(): String {
        // Walks every interface and returns the first non-loopback address whose text has no
        // colon, that is the first IPv4 address found; enumeration order decides which one wins
        // when several networks are up. Any exception, or no match, yields 192.168.0.2.
        try {
            val interfaces = NetworkInterface.getNetworkInterfaces()
            while (interfaces.hasMoreElements()) {
                val networkInterface = interfaces.nextElement()
                val addresses = networkInterface.inetAddresses
                while (addresses.hasMoreElements()) {
                    val address = addresses.nextElement()
                    if (!address.isLoopbackAddress && address.hostAddress?.contains(":") != true) {
                        return address.hostAddress ?: "192.168.0.2"
                    }
                }
            }
        } catch (e: Exception) {
            Log.e(Tag, "获取本地IP失败: ${e.message}")
        }
        return "192.168.0.2"
    }

    /**
     * 获取文件大小
     */
    private fun getFileSize(uri: Uri): Long {
        // Reads the _size column of the first row. The result is 0 when the cursor, the row or the
        // column is missing, or when the query throws.
        var size: Long = 0
        try {
            contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val sizeIndex = cursor.getColumnIndex("_size")
                    if (sizeIndex != -1) {
                        size = cursor.getLong(sizeIndex)
                    }
                }
            }
        } catch (e: Exception) {
            Log.e(Tag, "获取文件大小失败: ${e.message}")
        }
        return size
    }

    /**
     * 显示错误对话框
     */
    private fun showErrorDialog(message: String) {
        // Safe to call from any thread: the dialog is built inline on the main looper or posted
        // there.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            AlertDialog.Builder(this)
                .setTitle("错误")
                .setMessage(message)
                .setPositiveButton("确定", null)
                .show()
        } else {
            handler.post {
                AlertDialog.Builder(this)
                    .setTitle("错误")
                    .setMessage(message)
                    .setPositiveButton("确定", null)
                    .show()
            }
        }
    }

    /**
     * 显示文件信息对话框
     */
    private fun showFileInfoDialog(file: File, originalName: String, fileSize: Long) {
        // Combines the name the user picked, the stored name, the copied size and the absolute
        // path into one message with three actions: copy the path, share the file, open its
        // directory.
        val message = "原始文件名: $originalName" +
                "\n保存文件名: ${file.name}" +
                "\n文件大小: ${formatFileSize(fileSize)}" +
                "\n文件路径:\n${file.absolutePath}" +
                "\n\n操作选项:"

        AlertDialog.Builder(this)
            .setTitle("文件信息")
            .setMessage(message)
            .setPositiveButton("复制路径") { _, _ ->
                // 复制文件路径到剪贴板
                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
                // Puts the absolute path on the clipboard as plain text labelled 文件路径.
                val clip = android.content.ClipData.newPlainText("文件路径", file.absolutePath)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(this, "文件路径已复制到剪贴板", Toast.LENGTH_SHORT).show()
            }
            .setNegativeButton("分享文件") { _, _ ->
                // 分享文件
                shareFile(file)
            }
            .setNeutralButton("查看目录") { _, _ ->
                // 打开文件所在目录
                openFileDirectory(file)
            }
            .create()
            .show()
    }

    /**
     * 分享文件
     */
    private fun shareFile(file: File) {
        // Requires a FileProvider registered under packageName.fileprovider whose configured paths
        // cover this file. getUriForFile throws otherwise, which lands in the catch below and
        // shows a toast.
        try {
            val uri = FileProvider.getUriForFile(
                this,
                "${packageName}.fileprovider",
                file
            )

            val shareIntent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_STREAM, uri)
                type = "application/octet-stream"
                // The read grant lets the chosen receiving app open the content Uri without
                // holding any storage permission.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }

            startActivity(Intent.createChooser(shareIntent, "分享OTA文件"))
        } catch (e: Exception) {
            Log.e(Tag, "分享文件失败: ${e.message}")
            logError("分享文件失败: ${e.message}")

            // 如果FileProvider失败，提供备选方案
            Toast.makeText(this, "分享文件失败，请手动复制文件", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 打开文件所在目录
     */
    private fun openFileDirectory(file: File) {
        // A file with no parent returns from the whole method through the return inside apply,
        // before any intent is started.
        try {
            // 尝试打开文件管理器
            val intent = Intent(Intent.ACTION_VIEW).apply {
                val parent = file.parentFile ?: return
                val uri = FileProvider.getUriForFile(
                    this@OTAUpdateActivity,
                    "${packageName}.fileprovider",
                    parent
                )
                // resource/folder is a loose MIME type. When no installed app resolves the intent,
                // the directory path is shown in a toast instead.
                setDataAndType(uri, "resource/folder")
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }

            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            } else {
                // 如果没有文件管理器，显示目录路径
                Toast.makeText(this, "目录路径: ${file.parent}\n请手动在文件管理器中查看", Toast.LENGTH_LONG).show()
            }
        } catch (e: Exception) {
            Log.e(Tag, "打开目录失败: ${e.message}")
            logError("打开目录失败: ${e.message}")
            Toast.makeText(this, "目录: ${file.parentFile?.absolutePath ?: "未知"}", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Wires each button to a single action; the start-server button passes false for isTest.
     */
    private fun setupClickListeners() {
        // 开始升级
        btnStart.setOnClickListener {
            startOta()
        }

        // 停止升级
        btnStop.setOnClickListener {
            stopOta()
        }

        // 获取设备信息
        btnGetDeviceInfo.setOnClickListener {
            getDeviceInfo()
        }

        // 刷新设备信息
        btnRefreshDeviceInfo.setOnClickListener {
            refreshDeviceInfo()
        }

        // 选择OTA文件
        btnSelectFile.setOnClickListener {
            selectOtaFile()
        }

        // 下载OTA包
        btnDownload.setOnClickListener {
            downloadOtaPackage()
        }

        // 启动服务器
        btnStartServer.setOnClickListener {
            startHttpServer(false)
        }

        // 停止服务器
        btnStopServer.setOnClickListener {
            stopHttpServer()
        }


        // 扫描二维码
        btnScanQRCode.setOnClickListener {
            checkCameraPermissionAndScan()
        }

        // 导出日志
        btnExportLog.setOnClickListener {
            exportLog()
        }
    }

    private fun setupModeChangeListener() {
        // rbLocalMode maps to 1 and any other checked id to 0, so clearing the group's check also
        // selects network mode.
        rgMode.setOnCheckedChangeListener { _, checkedId ->
            currentMode = when (checkedId) {
                R.id.rbLocalMode -> 1
                else -> 0
            }
            updateModeUI()
            Log.i(Tag,"切换到${if (currentMode == 0) "网络下载" else "本地文件"}模式")
            logInfo("切换到${if (currentMode == 0) "网络下载" else "本地文件"}模式")
        }
    }

    /**
     * Shows the network or local layout for currentMode. updateButtons runs last and sets the same
     * buttons again, so the enabled states it computes are the ones that remain; the layout
     * visibility set here stays.
     */
    private fun updateModeUI() {
        val networkLayout = findViewById<LinearLayout?>(R.id.networkModeLayout)
        val localLayout = findViewById<LinearLayout?>(R.id.localModeLayout)
        // Looks up the same view that the tvServerInfo field already holds; only its visibility is
        // changed here.
        val tvServerInfo = findViewById<TextView?>(R.id.tvServerInfo)

        when (currentMode) {
            0 -> { // 网络模式
                networkLayout?.visibility = View.VISIBLE
                localLayout?.visibility = View.GONE
                tvServerInfo?.visibility = View.VISIBLE
                btnStartServer.isEnabled = false
                btnStart.isEnabled = selectedOtaFilePath != null
            }
            1 -> { // 本地文件模式
                networkLayout?.visibility = View.GONE
                localLayout?.visibility = View.VISIBLE
                tvServerInfo?.visibility = View.VISIBLE
                btnStartServer.isEnabled = (selectedOtaFilePath != null) && !isUpgrading && !isDownloading
                btnStart.isEnabled = selectedOtaFilePath != null
            }
        }
        updateButtons()
    }

    // 刷新设备信息
    private fun refreshDeviceInfo() {
        // Needs a live device connection; otherwise it only shows a toast.
        if (!otaService.isConnected()) {
            Toast.makeText(this, "请先连接到设备", Toast.LENGTH_SHORT).show()
            return
        }
        // The item index picks the query: 0 MAC, 1 SN, 2 version, 3 the full info set.
        val options = arrayOf("获取MAC地址", "获取SN序列号", "获取版本信息", "获取全部信息")
        AlertDialog.Builder(this)
            .setTitle("选择要获取的信息")
            .setItems(options) { _, which ->
                when (which) {
                    0 -> getWifiMac()
                    1 -> getDeviceSn()
                    2 -> getDeviceVersion()
                    3 -> getDeviceInfo()
                }
            }
            .show()
    }

    // 获取WiFi MAC地址
    private fun getWifiMac() {
        // Runs on the main dispatcher, so the loading text is set before otaService.getWifiMac is
        // called. A null result counts as failure, and the timestamp uses HH:mm:ss.
        coroutineScope.launch {
            try {
                tvDeviceInfo.text = "正在获取MAC地址..."
                val mac = otaService.getWifiMac()
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    if (mac != null) {
                        tvDeviceInfo.text = "MAC地址: $mac\n更新时间: ${SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(Date())}"
                        Toast.makeText(this@OTAUpdateActivity, "MAC地址获取成功", Toast.LENGTH_SHORT).show()
                    } else {
                        tvDeviceInfo.text = "获取MAC地址失败"
                        Toast.makeText(this@OTAUpdateActivity, "获取MAC地址失败", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    handler.post {
                        if (mac != null) {
                            tvDeviceInfo.text = "MAC地址: $mac\n更新时间: ${SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(Date())}"
                            Toast.makeText(this@OTAUpdateActivity, "MAC地址获取成功", Toast.LENGTH_SHORT).show()
                        } else {
                            tvDeviceInfo.text = "获取MAC地址失败"
                            Toast.makeText(this@OTAUpdateActivity, "获取MAC地址失败", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            } catch (e: Exception) {
                Log.e(Tag, "获取MAC地址失败: ${e.message}")
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    tvDeviceInfo.text = "获取MAC地址失败: ${e.message}"
                } else {
                    handler.post {
                        tvDeviceInfo.text = "获取MAC地址失败: ${e.message}"
                    }
                }
            }
        }
    }

    // 获取设备SN序列号
    private fun getDeviceSn() {
        // Same pattern as getWifiMac for the serial number: a null result means failure, and an
        // exception only sets the error text, with no toast.
        coroutineScope.launch {
            try {
                tvDeviceInfo.text = "正在获取SN序列号..."
                val sn = otaService.getDeviceSn()
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    if (sn != null) {
                        tvDeviceInfo.text = "SN序列号: $sn\n更新时间: ${SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(Date())}"
                        Toast.makeText(this@OTAUpdateActivity, "SN序列号获取成功", Toast.LENGTH_SHORT).show()
                    } else {
                        tvDeviceInfo.text = "获取SN序列号失败"
                        Toast.makeText(this@OTAUpdateActivity, "获取SN序列号失败", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    handler.post {
                        if (sn != null) {
                            tvDeviceInfo.text = "SN序列号: $sn\n更新时间: ${SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(Date())}"
                            Toast.makeText(this@OTAUpdateActivity, "SN序列号获取成功", Toast.LENGTH_SHORT).show()
                        } else {
                            tvDeviceInfo.text = "获取SN序列号失败"
                            Toast.makeText(this@OTAUpdateActivity, "获取SN序列号失败", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            } catch (e: Exception) {
                Log.e(Tag, "获取SN序列号失败: ${e.message}")
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    tvDeviceInfo.text = "获取SN序列号失败: ${e.message}"
                } else {
                    handler.post {
                        tvDeviceInfo.text = "获取SN序列号失败: ${e.message}"
                    }
                }
            }
        }
    }

    /**
     * 获取Rootfs版本信息
     */
    private fun getDeviceVersion() {
        // Same pattern again for the rootfs version, with the success and error UI wrapped in
        // Runnables that run inline on the main thread or are posted there.
        coroutineScope.launch {
            try {
                tvDeviceInfo.text = "正在获取Rootfs版本..."
                val version = otaService.getDeviceVersion()

                // 已在主线程时直接执行，否则投递到主线程
                val updateUi = Runnable {
                    if (version != null) {
                        tvDeviceInfo.text = "Rootfs版本: $version\n" +
                                "更新时间: ${SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(Date())}"
                        Toast.makeText(this@OTAUpdateActivity, "Rootfs版本获取成功", Toast.LENGTH_SHORT).show()
                    } else {
                        tvDeviceInfo.text = "获取Rootfs版本失败"
                        Toast.makeText(this@OTAUpdateActivity, "获取Rootfs版本失败", Toast.LENGTH_SHORT).show()
                    }
                }
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    updateUi.run()
                } else {
                    handler.post(updateUi)
                }
            } catch (e: Exception) {
                Log.e(Tag, "获取Rootfs版本失败: ${e.message}")
                val showError = Runnable {
                    tvDeviceInfo.text = "获取Rootfs版本失败: ${e.message}"
                }
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    showError.run()
                } else {
                    handler.post(showError)
                }
            }
        }
    }

    /**
     * 选择OTA文件
     */
    private fun selectOtaFile() {
        // Refused while an upgrade or download runs, because a new pick rewrites the same
        // my_software.swu that those operations read.
        if (isUpgrading || isDownloading) {
            Toast.makeText(this, "操作进行中，请先停止", Toast.LENGTH_SHORT).show()
            return
        }

        // 使用系统文件选择器
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            // CATEGORY_OPENABLE limits the picker to documents that openInputStream can open,
            // which handleSelectedFile relies on.
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "*/*" // 允许所有文件类型
            // The single-selection extra is only added from API 33.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
            }
        }

        try {
            // The launch can throw when no app handles ACTION_OPEN_DOCUMENT; that is reported with
            // a toast.
            filePickerLauncher.launch(intent)
        } catch (e: Exception) {
            Log.e(Tag, "启动文件选择器失败: ${e.message}")
            Toast.makeText(this, "无法打开文件选择器，请检查系统文件管理器", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * 下载OTA包
     */
    private fun downloadOtaPackage() {
        // One operation at a time: a running download or upgrade blocks a new download.
        if (isDownloading || isUpgrading) {
            Toast.makeText(this, "操作进行中，请稍后", Toast.LENGTH_SHORT).show()
            return
        }

        val otaUrl = etOtaUrl.text.toString().trim()

        if (otaUrl.isEmpty()) {
            Toast.makeText(this, "请输入OTA文件地址", Toast.LENGTH_SHORT).show()
            return
        }

        // The flag is raised before the coroutine starts, so updateButtons locks the controls
        // right away; the finally block below lowers it whatever the outcome.
        isDownloading = true
        updateButtons()
        progressBar.progress = 0
        progressBar.max = 100
        tvStatus.text = "状态: 开始下载..."
        progressBar.visibility = View.VISIBLE

        coroutineScope.launch {
            try {
                Log.i(Tag, "开始下载OTA包...")
                logInfo("开始下载OTA包...")
                Log.i(Tag, "下载地址: $otaUrl")
                logInfo("下载地址: $otaUrl")

                // 下载文件
                val downloadedFilePath = downloadOtaPackageWithResume(otaUrl)

                // A null path means every retry in downloadOtaPackageWithResume failed.
                if (downloadedFilePath != null) {
                    // The helper has already set this path; setting it again here keeps it set on
                    // the UI side before the mode switch below.
                    selectedOtaFilePath = downloadedFilePath
                    val file = File(downloadedFilePath)

                    // 更新UI
                    handler.post {
                        tvStatus.text = "状态: 下载完成"
                        progressBar.progress = 100
                        tvSelectedFile.text = "已下载: ${file.name} (${formatFileSize(file.length())})"
                        tvSelectedFile.setTextColor(
                            resources.getColor(
                                android.R.color.holo_green_dark,
                                null
                            )
                        )

                        // 自动切换到本地模式
                        rbLocalMode.isChecked = true

                        // 滚动到顶部
                        isScrollingToTop = true
                        // The 300 ms delay lets the layout settle after the mode switch before
                        // scrolling. isScrollingToTop stays true for 500 ms more so the log's
                        // auto-scroll does not run during the move.
                        rootScrollView.postDelayed({
                            rootScrollView.scrollTo(0, 0)
                            handler.postDelayed({
                                isScrollingToTop = false
                            }, 500)
                        }, 300)
                    }

                    Log.i(Tag, "下载完成！文件路径: $downloadedFilePath")
                    logInfo("下载完成！文件路径: $downloadedFilePath")
                    Toast.makeText(this@OTAUpdateActivity, "下载完成", Toast.LENGTH_SHORT).show()

                } else {
                    // Shown directly because this coroutine resumes on the main dispatcher.
                    Toast.makeText(this@OTAUpdateActivity, "下载失败", Toast.LENGTH_SHORT).show()
                    progressBar.progress = 0
                }

            } catch (e: Exception) {
                Log.e(Tag, "下载异常: ${e.message}")
                logError("下载异常: ${e.message}")
                handler.post {
                    tvStatus.text = "状态: 下载异常"
                    progressBar.progress = 0
                }
                Toast.makeText(this@OTAUpdateActivity, "下载失败: ${e.message}", Toast.LENGTH_SHORT).show()
            } finally {
                // Runs on success, failure and exception alike, so the buttons are always unlocked
                // when the coroutine ends.
                isDownloading = false
                updateButtons()
            }
        }
    }

    /**
     * Every package ends up under this single name, which startHttpServer, stopOta and onDestroy's
     * cleanup all look for.
     */
    private val TARGET_SWU_FILENAME = "my_software.swu" // 固定文件名

    /**
     * Runs wholly on IO and returns the saved path or null. Despite its name it never resumes:
     * each attempt deletes both the temp file and the target file, then downloads everything
     * again.
     */
    private suspend fun downloadOtaPackageWithResume(otaFileUrl: String): String? = withContext(Dispatchers.IO) {
        val maxRetries = 3
        var retryCount = 0

        // Up to three attempts. Any exception inside one attempt goes to the catch at the bottom,
        // which counts it and waits before the next attempt.
        while (retryCount < maxRetries) {
            try {
                Log.i(Tag, "开始网络下载 (尝试 ${retryCount + 1}/$maxRetries): $otaFileUrl")
                logInfo("开始网络下载 (尝试 ${retryCount + 1}/$maxRetries): $otaFileUrl")

                // 准备URL
                val fullUrl = if (otaFileUrl.startsWith("http://") || otaFileUrl.startsWith("https://")) {
                    otaFileUrl
                } else {
                    "http://$otaFileUrl"
                }

                Log.i(Tag, "使用URL: $fullUrl")
                logInfo("使用URL: $fullUrl")

                // Built anew on every attempt. It allows 60 s to connect, 300 s between reads and
                // 30 s for writes.
                val client = OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)  // 60秒连接
                    .readTimeout(300, TimeUnit.SECONDS)    // 5分钟读取
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)  // 允许重试
                    .build()

                // 设置当前OTA文件名和路径
                currentOtaFileName = TARGET_SWU_FILENAME
                // Data goes to a .tmp sibling first and is renamed only after the size check, so a
                // half-written download never sits under the target name.
                val targetFile = File(serverFilesDir, TARGET_SWU_FILENAME)
                val tempFile = File(serverFilesDir, TARGET_SWU_FILENAME + ".tmp") // 临时文件

                // 总是清理旧文件，确保全新下载
                tempFile.delete()
                // The target file is deleted before the request is even sent, so an earlier picked
                // or downloaded package is gone as soon as a download attempt starts.
                targetFile.delete()
                Log.d(Tag, "清理旧文件完成")

                Log.i(Tag, "开始全新下载")
                logInfo("开始全新下载")

                // 构建请求，不带Range头
                val requestBuilder = Request.Builder()
                    .url(fullUrl)
                    .header("User-Agent", "OTA-Upgrade-App/1.0")

                // 执行请求
                val response = client.newCall(requestBuilder.build()).execute()

                // The outer try/finally closes the response on every path, including the non-2xx
                // throw just below.
                try {
                    val responseCode = response.code
                    Log.i(Tag, "HTTP响应码: $responseCode")
                    logInfo("HTTP响应码: $responseCode")

                    // Any non-2xx code throws, which counts as a failed attempt and triggers a
                    // retry.
                    if (!response.isSuccessful) {
                        throw Exception("下载失败: HTTP $responseCode - ${response.message}")
                    }

                    // A missing body is likewise treated as a failed attempt.
                    val responseBody = response.body ?: throw Exception("响应体为空")

                    // 获取总文件大小
                    val contentLength = responseBody.contentLength()
                    // OkHttp reports -1 when the server sends no length. Progress reporting is
                    // then skipped, and the size check after the loop accepts any length.
                    val totalLength = contentLength // 全新下载，总长度就是内容长度
                    Log.i(Tag, "总文件大小: ${formatFileSize(totalLength)}")
                    logInfo("总文件大小: ${formatFileSize(totalLength)}")

                    // 打开输出流（总是新建或覆盖）
                    val outputStream = FileOutputStream(tempFile)

                    // 获取输入流
                    val inputStream = responseBody.byteStream()
                    // A 32 KB buffer for each read from the response stream.
                    val buffer = ByteArray(32768)  // 32KB缓冲区
                    var bytesRead: Int
                    var totalBytesRead = 0L
                    // Starting at -1 makes the first report fire once progress exceeds 3, that is
                    // at 4%.
                    var lastProgress = -1
                    var lastLogTime = System.currentTimeMillis()

                    try {
                        while (true) {
                            bytesRead = inputStream.read(buffer)
                            if (bytesRead == -1) break

                            outputStream.write(buffer, 0, bytesRead)
                            totalBytesRead += bytesRead

                            // 进度报告
                            if (totalLength > 0) {
                                // Whole percent of the expected length. For example, 26,214,400
                                // bytes read of 104,857,600 gives 25.
                                val progress = (totalBytesRead * 100 / totalLength).toInt()
                                val currentTime = System.currentTimeMillis()

                                // 每增加5%或每5秒报告一次
                                if (progress > lastProgress + 4 || currentTime - lastLogTime >= 5000) {
                                    // A report fires when progress has moved at least 5 points
                                    // since the last one or 5 s have passed. The UI call is made
                                    // on Main, and the copy loop waits for it before reading more.
                                    withContext(Dispatchers.Main) {
                                        reportDownloadProgress(progress, totalBytesRead, totalLength)
                                    }

                                    Log.i(Tag, "下载进度: $progress% (${formatFileSize(totalBytesRead)}/${formatFileSize(totalLength)})")
                                    logInfo("下载进度: $progress% (${formatFileSize(totalBytesRead)}/${formatFileSize(totalLength)})")

                                    lastProgress = progress
                                    lastLogTime = currentTime
                                }
                            }
                        }

                        // 确保所有数据写入
                        outputStream.flush()

                        Log.i(Tag, "文件下载完成，保存到临时文件: ${tempFile.absolutePath}")
                        logInfo("文件下载完成，保存到临时文件: ${tempFile.absolutePath}")

                        // 验证文件大小（长度未知时只检查文件是否存在）
                        if (tempFile.exists() && (totalLength < 0 || tempFile.length() == totalLength)) {
                            // 重命名为目标文件
                            if (targetFile.exists()) {
                                targetFile.delete()
                            }
                            // Runs only when the temp file exists and either the length is unknown
                            // or its size equals the declared length.
                            tempFile.renameTo(targetFile)

                            selectedOtaFilePath = targetFile.absolutePath
                            currentOtaFilePath = targetFile.absolutePath
                            val resultPath = targetFile.absolutePath

                            // The path is returned only from here, after the rename; both path
                            // fields now point at the renamed file.
                            return@withContext resultPath
                        } else {
                            // A size mismatch is thrown as IOException, which the outer catch
                            // counts as a failed attempt.
                            throw IOException("文件大小不匹配，下载可能不完整")
                        }
                    } finally {
                        // 关闭流
                        try { outputStream.close() } catch (e: Exception) { Log.e(Tag, "关闭输出流失败: ${e.message}") }
                        // Each stream is closed in its own try so that a failure closing one does
                        // not skip closing the other.
                        try { inputStream.close() } catch (e: Exception) { Log.e(Tag, "关闭输入流失败: ${e.message}") }
                    }
                } finally {
                    // Closing the Response frees the connection even when the stream cleanup above
                    // has failed.
                    response.close()
                }

            } catch (e: Exception) {
                // Counted before the limit check, so the third failure returns null without
                // waiting.
                retryCount++
                Log.e(Tag, "下载尝试 $retryCount/$maxRetries 失败: ${e.message}")
                logError("下载尝试 $retryCount/$maxRetries 失败: ${e.message}")

                if (retryCount >= maxRetries) {
                    Log.e(Tag, "达到最大重试次数，下载失败")
                    logError("达到最大重试次数，下载失败")
                    return@withContext null
                }

                // 重试前等待
                try {
                    // The wait grows with each failure: 2000 ms after the first, 4000 ms after the
                    // second.
                    delay(2000L * retryCount) // 递增等待时间
                } catch (e2: Exception) {
                    // 协程等待失败时改用线程休眠
                    try {
                        Thread.sleep((retryCount * 2000).toLong())
                    } catch (e3: InterruptedException) {
                        return@withContext null
                    }
                }
                Log.i(Tag, "等待 ${retryCount * 2000}ms 后重试...")
                logInfo("等待 ${retryCount * 2000}ms 后重试...")
            }
        }

        // Reached only if the loop ends without returning; each loop path above already returns a
        // path or null.
        return@withContext null
    }

    /**
     * 更新下载进度
     */
    fun updateDownloadProgress(progress: Int, downloaded: Long, total: Long) {
        // Always posted to the handler, so it can be called from any thread. The bar value is
        // clamped to 0..100, and an unknown total shows only the byte count.
        handler.post {
            try {
                progressBar.visibility = View.VISIBLE
                val clampedProgress = progress.coerceIn(0, 100)
                progressBar.progress = clampedProgress

                val downloadedFormatted = formatFileSize(downloaded)
                val totalFormatted = formatFileSize(total)

                tvStatus.text = if (total > 0) {
                    "下载进度: $clampedProgress% ($downloadedFormatted/$totalFormatted)"
                } else {
                    "下载中: $downloadedFormatted"
                }

                // At 100% or more the download button is re-enabled with the text 重新下载 and the
                // status shows the total size.
                if (progress >= 100) {
                    btnDownload.isEnabled = true
                    btnDownload.text = "重新下载"
                    tvStatus.text = "状态: 下载完成 ($totalFormatted)"
                }
            } catch (e: Exception) {
                Log.e(Tag, "更新下载进度失败: ${e.message}")
            }
        }
    }

    /**
     * 格式化文件大小
     */
    internal fun formatFileSize(bytes: Long): String {
        // Uses binary units with two decimals in the default locale. For example, 512 gives "512
        // B", 1536 gives "1.50 KB", and 5,242,880 gives "5.00 MB".
        return when {
            bytes >= 1024 * 1024 -> "%.2f MB".format(bytes / (1024.0 * 1024.0))
            bytes >= 1024 -> "%.2f KB".format(bytes / 1024.0)
            else -> "$bytes B"
        }
    }

    /**
     * 启动OTA流程
     */
    internal fun startOta() {
        // Checks run in this order: no upgrade already running, a chosen file, the file on disk
        // and non-empty, server running, target IP, port. Each failure shows a toast and returns
        // before any state changes.
        if (isUpgrading) {
            Toast.makeText(this, "正在升级中...", Toast.LENGTH_SHORT).show()
            return
        }

        // 根据当前模式获取对应的OTA文件路径
        val currentOtaFilePath = when (currentMode) {
            // This local shadows the field of the same name. Both modes read selectedOtaFilePath,
            // so the mode changes only the toast text, and the field currentOtaFilePath is not
            // touched here.
            0 -> {
                // 模式1：使用下载的文件
                if (selectedOtaFilePath.isNullOrEmpty()) {
                    Toast.makeText(this, "请先下载OTA包", Toast.LENGTH_SHORT).show()
                    return
                }
                selectedOtaFilePath
            }
            1 -> {
                // 模式2：使用选择的文件
                if (selectedOtaFilePath.isNullOrEmpty()) {
                    Toast.makeText(this, "请先选择OTA文件", Toast.LENGTH_SHORT).show()
                    return
                }
                selectedOtaFilePath
            }
            else -> null
        }

        // Reached only through the else branch, which needs currentMode to be something other than
        // 0 or 1.
        if (currentOtaFilePath.isNullOrEmpty()) {
            Toast.makeText(this, "请先获取OTA文件", Toast.LENGTH_SHORT).show()
            return
        }

        // 检查文件是否存在
        val otaFile = File(currentOtaFilePath)
        // A file that was deleted or emptied after it was chosen is caught here, before the device
        // is contacted.
        if (!otaFile.exists() || otaFile.length() == 0L) {
            Toast.makeText(this, "OTA文件不存在或为空，请重新选择", Toast.LENGTH_SHORT).show()
            return
        }

        // 检查服务器状态
        if (!isServerRunning) {
            // The device fetches the package from this server, so it must already be running;
            // starting it does not happen automatically here.
            Toast.makeText(this, "请先启动HTTP服务器", Toast.LENGTH_SHORT).show()
            return
        }

        // 使用服务器的网段来确定目标设备IP
        val targetIp = getTargetDeviceIp()
        // An empty result means the server address is unknown or is not a four-part dotted
        // address.
        if (targetIp.isEmpty()) {
            Toast.makeText(this, "无法确定目标设备IP网段，请先启动服务器", Toast.LENGTH_SHORT).show()
            return
        }

        // 获取设备端口
        val devicePort = etDevicePort.text.toString().trim().let {
            // A blank field falls back to defaultDevicePort. Other text must parse as an Int, or
            // the start is refused here, before isUpgrading is set.
            if (it.isEmpty()) defaultDevicePort else it.toIntOrNull() ?: run {
                Toast.makeText(this, "端口格式不正确", Toast.LENGTH_SHORT).show()
                return
            }
        }

        // 重置UI状态
        resetUi()

        // 开始OTA升级流程
        isUpgrading = true
        // resetUi, just above, has already set otaCompleted back to false and removed pending
        // handler callbacks from the previous run, such as a delayed server stop or a success
        // dialog, before isUpgrading goes up.
        updateButtons()

        Log.i(Tag, "开始OTA升级流程...")
        logInfo("开始OTA升级流程...")

        otaFile?.let {
            Log.i(Tag, "OTA文件: ${it.name}")
            logInfo("OTA文件: ${it.name}")
            Log.i(Tag, "文件大小: ${formatFileSize(it.length())}")
            logInfo("文件大小: ${formatFileSize(it.length())}")
        }

        Log.i(Tag, "目标设备: $targetIp:$devicePort")
        logInfo("目标设备: $targetIp:$devicePort")

        // 开始升级流程
        coroutineScope.launch { startOtaProcess(currentOtaFilePath, targetIp, devicePort) }
    }

    /**
     * 根据服务器IP地址获取目标设备IP（确保同一网段）
     */
    private fun getTargetDeviceIp(): String {
        // 如果服务器IP为空，返回空字符串
        if (serverIpAddress.isNullOrEmpty()) {
            // Null or empty server address gives an empty string, which startOta treats as "cannot
            // start".
            Log.w(Tag, "服务器IP地址为空，无法确定目标设备网段")
            return ""
        }

        return try {
            // 解析服务器IP地址，例如：192.168.1.100
            val serverIpParts = serverIpAddress!!.split(".")
            if (serverIpParts.size != 4) {
                Log.w(Tag, "服务器IP地址格式不正确: $serverIpAddress")
                return ""
            }

            // 固定设备IP为X.X.X.1格式
            val targetIp = "${serverIpParts[0]}.${serverIpParts[1]}.${serverIpParts[2]}.1"

            Log.i(Tag, "根据服务器IP $serverIpAddress 确定目标设备IP为 $targetIp")
            logInfo("根据服务器IP $serverIpAddress 确定目标设备IP为 $targetIp")

            targetIp
        } catch (e: Exception) {
            Log.e(Tag, "解析服务器IP地址失败: ${e.message}")
            ""
        }
    }

    /**
     * 计算下载所需的传输时间
     */
    private fun calculateDownloadTime(fileSize: Long): Long {
        // 估算传输时间
        val fileSizeMB = fileSize.toDouble() / (1024 * 1024)
        // Estimates seconds at 2 MB/s, truncated, then clamps to 10..120. For example, 100 MB
        // gives 50 s, 5 MB gives 2 and is raised to 10, and 300 MB gives 150 and is capped at 120.
        val estimatedTime = (fileSizeMB / 2.0).toLong() // 假设平均速度2MB/s

        // 设置合理的最小值和最大值
        return estimatedTime.coerceIn(10, 120) // 10秒到120秒
    }

    /**
     * 设备断开连接时的处理
     */
    fun onDeviceDisconnected() {
        // Disables both device-info buttons and shows 未连接. It runs inline on the main thread or is
        // posted there, so OTAService callbacks and onDestroy can both call it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // 直接在主线程执行
            btnGetDeviceInfo.isEnabled = false
            btnRefreshDeviceInfo.isEnabled = false
            tvDeviceInfo.text = "设备信息: 未连接"
        } else {
            // 切换到主线程执行
            handler.post {
                btnGetDeviceInfo.isEnabled = false
                btnRefreshDeviceInfo.isEnabled = false
                tvDeviceInfo.text = "设备信息: 未连接"
            }
        }
    }

    private fun getDeviceInfo() {
        // Needs a live connection; otherwise only a toast is shown.
        if (!otaService.isConnected()) {
            Toast.makeText(this, "请先连接到设备", Toast.LENGTH_SHORT).show()
            return
        }

        coroutineScope.launch {
            try {
                tvDeviceInfo.text = "正在获取设备信息..."

                // The result map is expected to use the same keys that displayDeviceInfo fills:
                // mac, sn, manufacturer, rootfsVersion, model, uiVersion, kernelVersion,
                // mcuVersion, hardwareVersion.
                val deviceInfo = otaService.getAllDeviceInfo()

                val sb = StringBuilder()
                sb.appendLine("设备信息:")

                // appendLine returns the builder, which is never null, so the fallback after ?:
                // runs only when the key is absent. Each missing value becomes a 获取失败 line.
                deviceInfo["mac"]?.let { sb.appendLine("MAC地址: $it") } ?: sb.appendLine("MAC地址: 获取失败")
                deviceInfo["sn"]?.let { sb.appendLine("SN序列号: $it") } ?: sb.appendLine("SN序列号: 获取失败")
                deviceInfo["manufacturer"]?.let { sb.appendLine("厂商信息: $it") } ?: sb.appendLine("厂商信息: 获取失败")
                deviceInfo["rootfsVersion"]?.let { sb.appendLine("Rootfs版本: $it") } ?: sb.appendLine("Rootfs版本: 获取失败")
                deviceInfo["model"]?.let { sb.appendLine("产品型号: $it") } ?: sb.appendLine("产品型号: 获取失败")
                deviceInfo["uiVersion"]?.let { sb.appendLine("UI版本: $it") } ?: sb.appendLine("UI版本: 获取失败")
                deviceInfo["kernelVersion"]?.let { sb.appendLine("内核版本: $it") } ?: sb.appendLine("内核版本: 获取失败")
                deviceInfo["mcuVersion"]?.let { sb.appendLine("MCU版本: $it") } ?: sb.appendLine("MCU版本: 获取失败")
                deviceInfo["hardwareVersion"]?.let { sb.appendLine("硬件版本: $it") } ?: sb.appendLine("硬件版本: 获取失败")
                // The full date and time stamp ends the text with no trailing newline.
                sb.append("更新时间: ${SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())}")

                if (Looper.myLooper() == Looper.getMainLooper()) {
                    tvDeviceInfo.text = sb.toString()
                    Log.i(Tag, "设备信息获取完成")
                    logInfo("设备信息获取完成")
                } else {
                    handler.post {
                        tvDeviceInfo.text = sb.toString()
                        Log.i(Tag, "设备信息获取完成")
                        logInfo("设备信息获取完成")
                    }
                }

            } catch (e: Exception) {
                Log.e(Tag, "获取设备信息失败: ${e.message}")
                logError("获取设备信息失败: ${e.message}")
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    tvDeviceInfo.text = "获取设备信息失败: ${e.message}"
                } else {
                    handler.post {
                        tvDeviceInfo.text = "获取设备信息失败: ${e.message}"
                    }
                }
            }
        }
    }

    internal suspend fun displayDeviceInfo(): MutableMap<String, String> {
        // Queries the device one value at a time on IO and stores only non-null answers, so absent
        // keys mean no answer.
        return withContext(Dispatchers.IO) {
            val completeServerInfo = mutableMapOf<String, String>()

            // One try covers every query. The first exception skips the rest, and the values
            // already gathered are still returned.
            try {
                // 获取WiFi MAC地址
                otaService.getWifiMac()?.let { mac ->
                    completeServerInfo["mac"] = mac
                    Log.i(Tag, "获取到MAC地址: $mac")
                }
                // 获取设备SN序列号
                otaService.getDeviceSn()?.let { sn ->
                    completeServerInfo["sn"] = sn
                    Log.i(Tag, "获取到SN序列号: $sn")
                }
                // 获取设备rootfs版本
                otaService.getDeviceVersion()?.let { version ->
                    completeServerInfo["rootfsVersion"] = version
                    Log.i(Tag, "获取到Rootfs版本: $version")
                }
                // 获取设备原始厂商信息
                otaService.getDeviceManufacturer()?.let { manufacturer ->
                    completeServerInfo["manufacturer"] = manufacturer
                    Log.i(Tag, "获取到厂商信息: $manufacturer")
                }
                // 获取设备产品型号
                otaService.getDeviceModel()?.let { model ->
                    completeServerInfo["model"] = model
                    Log.i(Tag, "获取到产品型号: $model")
                }
                otaService.getDeviceUIVersion()?.let { model ->
                    completeServerInfo["uiVersion"] = model
                    Log.i(Tag, "获取到UI版本: $model")
                }
                otaService.getDeviceKernelVersion()?.let { model ->
                    completeServerInfo["kernelVersion"] = model
                    Log.i(Tag, "获取到内核版本: $model")
                }
                otaService.getDeviceMCUVersion()?.let { mcu ->
                    completeServerInfo["mcuVersion"] = mcu
                    Log.i(Tag, "获取到MCU版本: $mcu")
                }
                otaService.getDeviceHardwareVersion()?.let { hardwareVersion ->
                    completeServerInfo["hardwareVersion"] = hardwareVersion
                    Log.i(Tag, "获取到硬件版本: $hardwareVersion")
                }

            } catch (e: Exception) {
                Log.e(Tag, "获取设备信息异常: ${e.message}")
                logError("获取设备信息异常: ${e.message}")
            }

            // Returned even after an exception; an empty map is what showConfirmationDialog
            // presents as "could not read device info".
            completeServerInfo
        }
    }

    internal suspend fun continueOta(fileUrl: String, otaFilePath: String) {
        // Runs three steps in order: start command, file URL, then wait for the device download.
        // Each failed step ends the run through otaComplete(false, …), and any exception does the
        // same with its message.
        try {
            // 获取OTA包总大小
            val totalSize = File(otaFilePath).length()
            
            // 向仪表发送开始OTA命令
            val startSuccess = otaService.startOTA()

            // totalSize is the local file's length in bytes; it is sent together with the URL so
            // the device knows how much to fetch.
            if (startSuccess) {

                Log.i(Tag, "仪表已确认开始OTA")
                logInfo("仪表已确认开始OTA")
                
                // 发送文件URL到仪表
                val urlSuccess = otaService.sendFileUrl(fileUrl, totalSize)

                // Only after the device accepts the URL does the code wait for its download.
                if (urlSuccess) {

                    Log.i(Tag, "仪表已确认文件URL，将开始下载...")
                    logInfo("仪表已确认文件URL，将开始下载...")

                    Log.i(Tag, "仪表正在从 ${fileUrl} 下载OTA包...")
                    logInfo("仪表正在从 ${fileUrl} 下载OTA包...")

                    // 等待下载完成
                    val downloadSuccess = otaService.waitForDownloadComplete()
                    
                    // A confirmed download goes straight to the checksum step; a timeout asks the
                    // user what to do.
                    if (downloadSuccess) {
                        // 下载完成后进行CRC校验
                        continueWithCrcCheck(otaFilePath)
                    } else {
                        // 显示下载超时对话框
                        if (Looper.myLooper() == Looper.getMainLooper()) {
                            // The three choices are: carry on to the checksum anyway, wait again,
                            // or 取消. 取消 only closes the dialog; no otaComplete call is made from
                            // it.
                            AlertDialog.Builder(this@OTAUpdateActivity)
                                .setTitle("下载超时")
                                .setMessage("仪表下载OTA包超时，可能原因：\n1. 网络连接不稳定\n2. 仪表下载速度较慢\n3. 文件过大\n\n是否继续执行CRC校验？")
                                .setPositiveButton("继续") { _, _ ->
                                    continueWithCrcCheck(otaFilePath)
                                }
                                .setNegativeButton("重试等待") { _, _ ->
                                    // 重新等待下载完成
                                    lifecycleScope.launch {
                                        // The second wait runs in lifecycleScope, not
                                        // coroutineScope; a second timeout fails the run.
                                        val retrySuccess = otaService.waitForDownloadComplete()
                                        if (retrySuccess) {
                                            continueWithCrcCheck(otaFilePath)
                                        } else {
                                            otaComplete(false, "仪表下载OTA包超时")
                                        }
                                    }
                                }
                                .setNeutralButton("取消", null)
                                .show()
                        } else {
                            // Same dialog, posted to the main looper when this code is not on it.
                            handler.post {
                                AlertDialog.Builder(this@OTAUpdateActivity)
                                    .setTitle("下载超时")
                                    .setMessage("仪表下载OTA包超时，可能原因：\n1. 网络连接不稳定\n2. 仪表下载速度较慢\n3. 文件过大\n\n是否继续执行CRC校验？")
                                    .setPositiveButton("继续") { _, _ ->
                                        continueWithCrcCheck(otaFilePath)
                                    }
                                    .setNegativeButton("重试等待") { _, _ ->
                                        // 重新等待下载完成
                                        lifecycleScope.launch {
                                            val retrySuccess = otaService.waitForDownloadComplete()
                                            if (retrySuccess) {
                                                continueWithCrcCheck(otaFilePath)
                                            } else {
                                                otaComplete(false, "仪表下载OTA包超时")
                                            }
                                        }
                                    }
                                    .setNeutralButton("取消", null)
                                    .show()
                            }
                        }

                    }

                } else {
                    // Failure of the second step; the device never received the file URL.
                    otaComplete(false, "发送文件URL失败")
                }
            } else {
                // Failure of the first step; the device never acknowledged the start command.
                otaComplete(false, "发送开始OTA命令失败")
            }

        } catch (e: Exception) {
            // Any exception from the three steps is reported once through otaComplete with its
            // message.
            Log.e(Tag, "OTA升级过程异常: ${e.message}")
            logError("OTA升级过程异常: ${e.message}")
            otaComplete(false, "OTA升级过程异常: ${e.message}")
        }
    }

    internal fun showConfirmationDialog(deviceInfo: Map<String, String>, callback: (Boolean) -> Unit) {
        // Lists only the keys present, each on a • line. Hardware version, when present, ends with
        // a blank line so the prompt below stands apart.
        val message = buildString {
            append("设备信息:\n\n")
            deviceInfo["mac"]?.let { append("• MAC地址: $it\n") }
            deviceInfo["sn"]?.let { append("• SN序列号: $it\n") }
            deviceInfo["manufacturer"]?.let { append("• 厂商信息: $it\n") }
            deviceInfo["model"]?.let { append("• 产品型号: $it\n") }
            deviceInfo["rootfsVersion"]?.let { append("• Rootfs版本: $it\n") }
            deviceInfo["uiVersion"]?.let { append("• UI版本: $it\n") }
            deviceInfo["kernelVersion"]?.let { append("• 内核版本: $it\n") }
            deviceInfo["mcuVersion"]?.let { append("• MCU版本: $it\n") }
            // When hardwareVersion is absent, the check below adds the blank line itself.
            deviceInfo["hardwareVersion"]?.let { append("• 硬件版本: $it\n\n") }

            // Keeps the spacing the same whether or not hardwareVersion was read.
            if (!deviceInfo.containsKey("hardwareVersion")) {
                append("\n") // 确保有两个换行符以分隔提示信息
            }

            // An empty map changes the prompt to a warning that asks whether to go on without
            // device info.
            if (deviceInfo.isEmpty()) {
                append("⚠ 无法获取设备信息\n\n是否继续OTA升级？\n")
            } else {
                append("确认要对以上设备进行OTA升级吗？\n")
            }
        }
        
        AlertDialog.Builder(this)
            .setTitle("设备信息确认")
            .setMessage(message)
            .setPositiveButton("确认升级") { _, _ ->
                logInfo("用户确认设备信息并开始OTA升级: $deviceInfo")
                // Confirming passes true; the map is also written to the on-screen log.
                callback(true)
            }
            .setNegativeButton("取消升级") { _, _ ->
                logInfo("用户取消OTA升级")
                // Cancelling passes false.
                callback(false)
            }
            .setOnCancelListener {
                // Back press or a tap outside also passes false, so the callback runs exactly once
                // for each way the dialog can close.
                logInfo("用户取消OTA升级（对话框关闭）")
                callback(false)
            }
            .show()
    }

    internal fun continueWithCrcCheck(otaFilePath: String) {
        // Runs on the main dispatcher. The MD5 hash is computed on IO, the result is sent through
        // sendCrcCheck, and the final decision comes from waitForUpgradeResult, with ACK code 5 as
        // a fallback sign of success.
        coroutineScope.launch {
            try {
                // 1. 计算校验和
                val checksum = withContext(Dispatchers.IO) { calculateMd5Checksum(otaFilePath) }
                // calculateMd5Checksum returns an empty string on any read or digest failure, so
                // an empty value ends the run here.
                if (checksum.isEmpty()) {
                    otaComplete(false, "计算校验和失败")
                    return@launch
                }
                
                Log.i(Tag, "校验和计算完成: $checksum")
                logInfo("校验和计算完成: $checksum")
                
                // 2. 发送CRC校验指令
                Log.i(Tag, "发送CRC校验，第1次尝试")
                logInfo("发送CRC校验，第1次尝试")
                // The send result is only logged; false does not stop the flow.
                val crcSendResult = otaService.sendCrcCheck(checksum)
                // 即使返回false，也继续流程
                Log.i(Tag, "sendCrcCheck 返回: $crcSendResult，继续流程")
                
                // 3. 等待3秒后进入最终判定
                delay(3000) // 3秒等待
                // Fixed 3-second pause after sending the checksum and before waiting for the
                // upgrade result.
                Log.i(Tag, "CRC校验完成，等待最终升级结果")
                logInfo("CRC校验完成，等待最终结果")

                // A true result settles the run as a success right away.
                val finalSuccess = waitForUpgradeResultGraceful()
                if (finalSuccess) {
                    Log.i(Tag, "waitForUpgradeResultGraceful返回true，确认升级成功")
                    otaComplete(true, "OTA升级成功")
                    return@launch
                } else {
                    // 未检测到成功结果时，再直接检查ACK作为兜底
                    val ackReceived = try {
                        // Success also counts when the service has received an ACK whose code is
                        // 5. A throw while checking counts as no ACK.
                        otaService.hasAckReceived() && otaService.getAckCode() == 5
                    } catch (e: Exception) { false }

                    if (ackReceived) {
                        Log.i(Tag, "✅ 等待返回false但已收到ACK=5，判定升级成功")
                        logInfo("✅ 已收到ACK=5，升级成功")
                        otaComplete(true, "OTA升级成功")
                        return@launch
                    }

                    // 都没有成功信号，判定失败
                    Log.w(Tag, "升级失败：未收到ACK=5成功信号")
                    // Neither signal was seen, so the run fails with a message naming the missing
                    // ACK 5.
                    otaComplete(false, "升级失败：未收到仪表确认信号(ACK=5)")
                }
            } catch (e: Exception) {
                Log.e(Tag, "CRC校验流程异常: ${e.message}")
                logError("CRC校验流程异常: ${e.message}")
                // 在异常路径也尝试以ACK=5判成功
                val ackReceived = try {
                    // The same ACK 5 check runs on the exception path, so an error after the
                    // device already confirmed still ends as a success.
                    otaService.hasAckReceived() && otaService.getAckCode() == 5
                } catch (ex: Exception) { false }

                if (ackReceived) {
                    Log.i(Tag, "✅ 流程异常但已收到ACK=5，判定升级成功")
                    otaComplete(true, "OTA升级成功")
                } else {
                    otaComplete(false, "CRC校验流程异常: ${e.message}")
                }
            }
        }
    }

    private suspend fun waitForUpgradeResultGraceful(): Boolean {
        // Moves the blocking wait in OTAService onto IO so the main thread stays free.
        return withContext(Dispatchers.IO) {
            otaService.waitForUpgradeResult()
        }
    }

    // 判断文件是否已下载完成
    private fun verifyDownloadCompletion(): Boolean {
        // Guesses completion from the file's modification time. A missing path, a missing file or
        // an exception all give false.
        try {

            // 确保 selectedOtaFilePath 不为空
            val otaFilePath = selectedOtaFilePath ?: return false
            val tempFile = File(otaFilePath)
            if (tempFile.exists()) {
                val lastModified = tempFile.lastModified()
                val currentTime = System.currentTimeMillis()
                
                // 如果文件最近30秒内没有修改，可能已经下载完成
                if (currentTime - lastModified > 30000) {
                    // More than 30,000 ms since the last change counts as done. For example, a
                    // file last modified 45 s ago returns true, one modified 10 s ago returns
                    // false.
                    Log.i(Tag, "文件最近30秒内无修改，可能已下载完成")
                    logInfo("文件最近30秒内无修改，可能已下载完成")
                    return true
                }
            }
        } catch (e: Exception) {
            Log.e(Tag, "验证下载完成失败: ${e.message}")
            logError("验证下载完成失败: ${e.message}")
        }
        
        return false
    }

    /**
     * Streams the file through an MD5 digest in 8 KB reads and returns 32 lowercase hex
     * characters, or an empty string on any exception.
     */
    private fun calculateMd5Checksum(filePath: String): String {
        return try {
            Log.i(Tag, "开始计算文件MD5校验和...")
            logInfo("开始计算文件MD5校验和...")
            
            val digest = MessageDigest.getInstance("MD5")
            val file = File(filePath)
            val fileSize = file.length()
            var processedBytes = 0L
            
            FileInputStream(file).use { fis ->
                val buffer = ByteArray(8192)
                var read: Int
                
                // 进度监控
                while (fis.read(buffer).also { read = it } != -1) {
                    // Only the bytes actually read are fed to the digest; the last read is usually
                    // shorter than the buffer.
                    digest.update(buffer, 0, read)
                    processedBytes += read
                    
                    // 每处理10MB记录进度
                    if (processedBytes % (10 * 1024 * 1024) == 0L) {
                        // Logged only when the running total lands exactly on a multiple of 10
                        // MiB. For example, 10 MiB of a 50 MiB file logs 20%.
                        val progress = (processedBytes.toFloat() / fileSize * 100).toInt()
                        Log.i(Tag, "MD5计算进度: $progress%")
                        logInfo("MD5计算进度: $progress%")
                    }
                }
            }
            
            val md5Bytes = digest.digest()
            // %02x turns each byte into two lowercase hex digits, so 16 bytes give 32 characters.
            val md5String = md5Bytes.joinToString("") { "%02x".format(it) }
            
            Log.i(Tag, "MD5计算完成: $md5String")
            logInfo("MD5计算完成: $md5String")
            
            md5String

        } catch (e: Exception) {
            Log.e(Tag, "计算MD5失败: ${e.message}")
            logError("计算MD5失败: ${e.message}")
            ""
        }
    }

    private lateinit var tvLogs: TextView

    // ---------- OTA 生命周期 ----------

    /** 停止 OTA */
    private fun stopOta() {
        // Does nothing unless an upgrade or download is running. The flags drop first so
        // updateButtons unlocks the controls at once.
        if (!isUpgrading && !isDownloading) return

        isUpgrading = false
        isDownloading = false
        updateButtons()

        // NonCancellable replaces the scope's job, so this coroutine still runs when onDestroy has
        // already cancelled coroutineScope. UNDISPATCHED starts it on the calling thread at once.
        coroutineScope.launch(NonCancellable, start = CoroutineStart.UNDISPATCHED) {
            try {
                otaService.cancelOTA()
                otaService.disconnect()

                // 停止HTTP服务器
                if (isServerRunning) {
                    // Stops the server after the device has been told to cancel and disconnect.
                    stopHttpServer()
                }

                // 删除临时 OTA 文件（仅路径含 my_software 的临时文件）
                currentOtaFilePath?.let { filePath ->
                    if (filePath.contains("my_software")) {
                        try {
                            // Deletes the package itself. Both file sources write my_software.swu,
                            // so after a stop the file has to be picked or downloaded again.
                            val file = java.io.File(filePath)
                            if (file.exists()) {
                                file.delete()
                                Log.i(Tag, "已删除临时文件")
                                logInfo("已删除临时文件")
                            }
                        } catch (e: Exception) {
                            // 忽略删除失败
                        }
                    }
                }
                // Set to null even when the path did not contain my_software and the file was
                // kept.
                currentOtaFilePath = null

                if (Looper.myLooper() == Looper.getMainLooper()) {
                    tvConnectionInfo.text = "连接状态: 已断开"
                } else {
                    handler.post {
                        tvConnectionInfo.text = "连接状态: 已断开"
                    }
                }
            } catch (e: Exception) {
                Log.e(Tag, "停止OTA时出错: ${e.message}")
                logError("停止OTA时出错: ${e.message}")
            }
        }

        // launch may return before cancel, disconnect and cleanup have finished, so this status
        // can be set first.
        Log.i(Tag, "操作已停止")
        logInfo("操作已停止")
        tvStatus.text = "状态: 已停止"
    }

    // ---------- 进度与完成回调 ----------

    /**
     * 更新进度条（持续刷新 + 颜色随进度变化）
     */
    fun updateProgress(progress: Int, message: String) {
        // Progress below 100 is ignored when no upgrade is running, so late reports after a stop
        // do not repaint the bar.
        if (!isUpgrading && progress < 100) return

        // 节流：避免高频重绘导致 UI 抖动（100ms 窗口，100% 或升级成功消息必刷新）
        val now = System.currentTimeMillis()
        // 100 ms throttle. For example, with a repaint at t=1000 ms, an update at t=1050 ms
        // reporting 40% is dropped, while one at t=1050 ms reporting 100% or carrying 升级成功 goes
        // through.
        if (now - lastProgressUpdateTime < 100 && progress < 100 && !message.contains("升级成功")) {
            return
        }
        lastProgressUpdateTime = now

        val updateUi: () -> Unit = {
            val safeProgress = progress.coerceAtMost(100)

            progressBar.progress = safeProgress
            progressBar.visibility = View.VISIBLE

            if (safeProgress == 100) {
                // At 100%, only a message containing 升级成功 turns the status green; any other 100%
                // message is shown orange as 验证中.
                if (message.contains("升级成功")) {
                    tvStatus.text = "状态: 升级成功"
                    tvStatus.setTextColor(resources.getColor(android.R.color.holo_green_dark, null))
                    tvConnectionInfo.text = "连接状态: 升级完成"
                    tvConnectionInfo.setTextColor(resources.getColor(android.R.color.holo_green_dark, null))
                } else {
                    tvStatus.text = "状态: $message"
                    tvStatus.setTextColor(resources.getColor(android.R.color.holo_orange_dark, null))
                    tvConnectionInfo.text = "连接状态: 验证中..."
                    tvConnectionInfo.setTextColor(resources.getColor(android.R.color.holo_orange_dark, null))
                }
            } else {
                // 状态文本显示实时百分比
                tvStatus.text = "状态: $message ($safeProgress%)"

                // 进度颜色：75-89% 蓝色，其余橙色
                val color = when {
                    // Colour bands: 90 and above orange, 75 to 89 blue, below 75 orange. For
                    // example, 80 shows blue and 95 shows orange.
                    safeProgress >= 90 -> android.R.color.holo_orange_dark
                    safeProgress >= 75 -> android.R.color.holo_blue_dark
                    else -> android.R.color.holo_orange_dark
                }
                tvStatus.setTextColor(resources.getColor(color, null))
                tvConnectionInfo.setTextColor(resources.getColor(color, null))
            }
            Log.i(Tag, "进度: ${safeProgress}% - $message")
            logInfo("进度: ${safeProgress}% - $message")
        }

        // Repaints inline on the main thread or posts the same lambda otherwise.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            updateUi()
        } else {
            handler.post { updateUi() }
        }
    }

    /**
     * OTA完成回调
     * 成功定义：hasAck5 || (progress==100% && 设备已断开 && success)
     */
    fun otaComplete(success: Boolean, message: String) {
        // 防重复：在入口拦截后续调用，避免所有后处理逻辑重复触发
        if (otaCompleted) {
            Log.i(Tag, "OTA完成流程已执行，忽略重复调用: $message")
            return
        }
        // The first call wins: every later call returns at the guard above until resetUi clears
        // this flag for a new run.
        otaCompleted = true

        // 计算判定条件
        val hasAck5 = try { otaService.hasAckReceived() && otaService.getAckCode() == 5 } catch (_: Exception) { false }
        // Reads the bar at the moment of the call; the value may come from updateProgress or be
        // left from earlier work.
        val progressAt100 = progressBar.progress == 100
        // Reads the service's isConnected property; a device that dropped the link, for example by
        // rebooting, counts as disconnected.
        val isDisconnected = !otaService.isConnected
        val progressIndicatesSuccess = progressAt100 && isDisconnected
        // Success is ACK 5, or bar at 100 plus device disconnected plus a true success argument.
        // For example, no ACK, bar 100, disconnected and success=true gives success; the same with
        // success=false gives failure; ACK 5 alone gives success.
        val isRealSuccess = hasAck5 || (progressIndicatesSuccess && success)

        if (hasAck5) {
            Log.i(Tag, "升级判定为成功：原因 = 设备发送 ACK_UPGRADE_SUCCESS(0x05)")
        } else if (progressIndicatesSuccess && success) {
            Log.i(Tag, "升级判定为成功：原因 = 进度 100% + 设备已断开 (重启关闭连接) + 回调确认")
        } else {
            Log.w(Tag, "⚠升级未能确认成功：hasAck5=$hasAck5, progressIndicatesSuccess=$progressIndicatesSuccess, success=$success")
            logWarning("升级结果不明确：ACK=$hasAck5 进度=$progressAt100 连接=${!isDisconnected}")
        }

        // 清理升级状态
        isUpgrading = false
        // Unlocks the controls before the UI update, which may be posted.
        updateButtons()

        // 更新 UI
        val updateUi: () -> Unit = {
            if (isRealSuccess) {
                // Forces the bar to 100, since success through ACK 5 does not need the bar to be
                // full.
                progressBar.progress = 100
                tvStatus.text = "状态: 升级成功"
                tvStatus.setTextColor(resources.getColor(android.R.color.holo_green_dark, null))
                tvConnectionInfo.text = "连接状态: 升级完成\n仪表已重启"
                tvConnectionInfo.setTextColor(resources.getColor(android.R.color.holo_green_dark, null))
                Log.i(Tag, "✅ UI显示: 升级成功")

                // 升级成功：计算优雅延迟后关闭 HTTP 服务器
                if (isServerRunning) {
                    // On success the server is stopped after a delay scaled to file size, not at
                    // once, so it stays up while the device finishes.
                    val delay = calculateGracefulShutdownDelay()
                    lastCalculatedGracefulDelay = delay
                    Log.i(Tag, "等待${delay}秒让仪表完成固件刷写和验证...")
                    logInfo("等待${delay}秒让仪表完成固件刷写和验证...")
                    // Delay is in seconds, hence × 1000. The stop is removed if resetUi or
                    // onDestroy clears the handler first.
                    handler.postDelayed({ stopHttpServer() }, delay * 1000)
                }

                // 清除 OTA 会话
                currentDeviceIp = null
                // Clears the session fields so that a later run starts without them.
                currentDownloadClient = null
                isDeviceDownloading = false  // 解除下载锁

                // 延迟 3 秒显示成功弹框
                Log.i(Tag, "升级成功，准备显示成功弹框...")
                // The success dialog appears 3 s after the status turns green.
                handler.postDelayed({
                    showUpgradeSuccessDialog()
                }, 3000)

            } else {
                // Failure stops a running server at once and shows the message in the status line
                // and in a toast.
                tvStatus.text = "状态: 升级失败"
                Log.e(Tag, "OTA升级失败: $message")
                tvStatus.setTextColor(resources.getColor(android.R.color.holo_red_dark, null))
                tvConnectionInfo.text = "连接状态: 失败\n$message"
                // 非成功场景无需优雅延迟，立即关闭
                if (isServerRunning) stopHttpServer()
                // Shown from the main thread because this lambda runs inline there or is posted
                // there.
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
            }

            Log.i(Tag, message)
            logInfo(message)
        }

        if (Looper.myLooper() == Looper.getMainLooper()) {
            updateUi()
        } else {
            handler.post { updateUi() }
        }
    }

    // ---------- 工具方法 ----------

    /**
     * 计算优雅延迟时间
     */
    internal fun calculateGracefulShutdownDelay(): Long {
        // Estimates the seconds as 3 per MB plus 8, clamped to 15..60. It falls back to 30 when
        // there is no file or an error occurs.
        return try {
            val file = currentOtaFilePath?.let { java.io.File(it) }
            if (file != null && file.exists()) {
                val fileSizeMB = file.length() / (1024.0 * 1024.0)
                // The product is truncated before adding 8. For example, 5 MB gives 15 + 8 = 23 s;
                // 5.5 MB gives 16 + 8 = 24 s; 1 MB gives 11 and is raised to 15; 20 MB gives 68
                // and is capped at 60.
                val estimatedSeconds = (3 * fileSizeMB).toLong() + 8

                // 保持15-60秒的范围
                val clampedDelay = estimatedSeconds.coerceIn(15, 60)

                Log.i(Tag, "文件大小: ${"%.2f".format(fileSizeMB)}MB, 估算完成时间: ${estimatedSeconds}秒")
                logInfo("文件大小: ${"%.2f".format(fileSizeMB)}MB, 估算完成时间: ${estimatedSeconds}秒")

                clampedDelay
            } else {
                // Used when currentOtaFilePath is null or names a file that no longer exists.
                30L  // 文件不存在时默认30秒
            }
        } catch (e: Exception) {
            Log.w(Tag, "计算延迟时间出错: ${e.message}")
            30L  // 出错时默认30秒
        }
    }

    internal fun showUpgradeSuccessDialog() {
        // 检查Activity是否有效
        if (isFinishing || isDestroyed) {
            Log.d(Tag, "Activity已销毁，跳过弹窗")
            return
        }

        // 防重复检查
        if (isSuccessDialogShowing) {
            Log.i(Tag, "成功对话框正在显示，跳过重复弹出")
            return
        }

        val currentTime = System.currentTimeMillis()
        // Three guards: an Activity that is finishing or destroyed, a dialog already showing, and
        // a dialog shown less than 3000 ms ago. Any one of them skips the dialog.
        if (currentTime - lastDialogShowTime < 3000) { // 3秒内不重复
            Log.i(Tag, "成功对话框最近已显示过，跳过")
            return
        }

        // 标记对话框正在显示
        isSuccessDialogShowing = true
        // The time is recorded when the dialog is shown, which is what the 3-second check compares
        // against.
        lastDialogShowTime = currentTime

        Log.i(Tag, "⏸️  保持OTA连接开放，等待设备完成所有操作...")
        logInfo("⏸️  保持OTA连接开放，等待设备完成所有操作...")

        // 使用AlertDialog，并保持连接
        val dialog = AlertDialog.Builder(this)
            .setTitle("升级成功")
            .setMessage("""OTA固件升级已完成！

仪表状态：
• 固件下载完成
• CRC校验通过
• 固件刷写成功
• 仪表已重启

⏳ 系统正在进行最后验证...
请勿关闭应用。""".trimIndent())
            .setPositiveButton("确定") { dialog, which ->
                // 标记对话框已关闭
                isSuccessDialogShowing = false

                // 用户点击确定后，继续保持连接
                Log.i(Tag, "用户点击确定，保持应用运行...")
                logInfo("用户点击确定，保持应用运行...")
            }
            .setNegativeButton("查看日志") { dialog, which ->
                // 查看日志，滚动到底部
                val scrollAmount = tvLog.layout?.let {
                    // Scrolls the log view by the top offset of the line just past the last one,
                    // which is its total text height; it stays at 0 if the layout is not built
                    // yet.
                    it.getLineTop(tvLog.lineCount)
                } ?: 0
                tvLog.scrollTo(0, scrollAmount)
                // Both buttons clear the flag, and the dismiss listener below clears it as well.
                isSuccessDialogShowing = false // 关闭也标记
            }
            .setCancelable(false) // 设置不可点击外部取消
            .create()

        // 添加关闭监听器
        dialog.setOnDismissListener {
            // Covers every way the dialog can close, including the auto-dismiss.
            isSuccessDialogShowing = false
            Log.i(Tag, "对话框已关闭，继续保持连接中...")
        }

        dialog.show()

        // 15秒后自动关闭（给用户时间阅读）
        handler.postDelayed({
            // Auto-dismiss after 15 s if the dialog is still up; onDestroy's handler clear removes
            // this if the Activity goes first.
            if (dialog.isShowing) {
                dialog.dismiss()
                isSuccessDialogShowing = false
            }
        }, 15000)

        Log.i(Tag, "升级成功对话框已弹出（保持网络连接）")
    }
    /**
     * Called by startOta before each run.
     */
    private fun resetUi() {
        progressBar.progress = 0
        tvStatus.text = "状态: 准备中..."
        tvConnectionInfo.text = "连接状态: 未连接"
        otaCompleted = false
        // Removes every pending runnable on the shared handler, including delayed server stops,
        // success dialogs and log auto-scrolls from earlier work.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Derives the controls' enabled states from isUpgrading, isDownloading, isServerRunning,
     * currentMode and the chosen file; every caller runs it after changing one of those.
     */
    internal fun updateButtons() {
        // Checks the disk, so a file deleted behind the app's back disables start and
        // start-server.
        val hasFile = selectedOtaFilePath != null && File(selectedOtaFilePath!!).exists()

        // 升级按钮：没有固件文件时禁用
        val enableStart = !isUpgrading && !isDownloading && hasFile &&isServerRunning

        // 升级中或下载中都可以停止
        val enableStop = isUpgrading || isDownloading

        // 选择文件：升级或下载中禁用
        val enableSelect = !isUpgrading && !isDownloading



        // 下载按钮：网络模式
        val enableDownload = !isUpgrading && !isDownloading && currentMode == 0

        // 服务控制按钮
        val enableStartServer = !isUpgrading && !isDownloading && hasFile && !isServerRunning


        btnStart.isEnabled = enableStart
        btnStop.isEnabled = enableStop
        btnSelectFile.isEnabled = enableSelect
        btnDownload.isEnabled = enableDownload
        btnStartServer.isEnabled = enableStartServer
        // The server can be stopped only while no upgrade or download runs.
        btnStopServer.isEnabled = isServerRunning && !isUpgrading && !isDownloading

        // 输入框状态
        etDeviceIp.isEnabled = !isUpgrading && !isDownloading
        etDevicePort.isEnabled = !isUpgrading && !isDownloading
        etOtaUrl.isEnabled = !isUpgrading && !isDownloading && currentMode == 0

        // 模式切换
        rbNetworkMode.isEnabled = !isUpgrading && !isDownloading
        rbLocalMode.isEnabled = !isUpgrading && !isDownloading

        // The bar is always left visible, even at rest.
        progressBar.visibility = View.VISIBLE

        // 设备信息按钮状态
        val isConnected = otaService.isConnected()
        // Calls into otaService, so this method must not run before initManagers has created it.
        btnGetDeviceInfo.isEnabled = isConnected && !isUpgrading && !isDownloading
        btnRefreshDeviceInfo.isEnabled = isConnected && !isUpgrading && !isDownloading
    }

    //====================日志记录加载========================================
    // ==================== 日志管理方法 ====================

    internal fun logInfo(message: String) {
        // INFO, ERROR and WARN entries share one list and one view.
        logWithLevel(message, "INFO")
    }

    internal fun logError(message: String) {
        logWithLevel(message, "ERROR")
    }

    internal fun logWarning(message: String) {
        logWithLevel(message, "WARN")
    }

    private fun logWithLevel(message: String, level: String) {
        // Each entry is stamped HH:mm:ss, for example "[14:03:07] [INFO] message".
        val timestamp = SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(Date())
        val logEntry = "[$timestamp] [$level] $message"

        // 添加到内存列表
        synchronized(logList) {
            logList.add(logEntry)
            // 限制内存中的日志大小
            if (logList.size > maxLogLines) {
                // Trims a tenth of the cap, 100 entries. When the 1001st entry arrives the oldest
                // 100 go, leaving 901.
                val removeCount = maxLogLines / 10
                if (removeCount > 0) {
                    logList.subList(0, removeCount).clear()
                }
            }
        }

        // 确保在主线程更新UI
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // The view update runs inline on the main thread, otherwise it is posted, so logging
            // is allowed from any thread.
            updateLogUI(logEntry)
        } else {
            handler.post { updateLogUI(logEntry) }
        }
    }

    /**
     * Any exception while updating the view is caught and sent to Logcat only, so a logging
     * problem never throws to the caller.
     */
    private fun updateLogUI(newEntry: String) {
        try {
            // 保持TextView中的行数不超过最大值
            val currentLines = tvLog.text.toString().split("\n").filter { it.isNotEmpty() }

            // Counts the non-empty lines now in the view. At 800 or more the view is rebuilt from
            // the last 500 entries of logList, which already holds the new entry.
            if (currentLines.size >= 800) {
                // 如果TextView中行数太多，只保留最后500条日志
                synchronized(logList) {
                    val newText = logList.takeLast(500).joinToString("\n", postfix = "\n")
                    tvLog.text = newText
                }
            } else {
                // 追加新条目
                tvLog.append("$newEntry\n")
            }

            // 只有在不滚动到顶部时才滚动到底部
            if (!isScrollingToTop) {
                // Scrolls the log to its end 100 ms later, after the new text has been laid out.
                handler.postDelayed({
                    logScrollView.fullScroll(ScrollView.FOCUS_DOWN)
                }, 100)
            }

        } catch (e: Exception) {
            // 防止日志更新失败导致崩溃
            Log.e(Tag, "更新日志UI失败: ${e.message}")
        }
    }

    // 导出日志功能
    private fun exportLog() {
        // Writes the whole of logList to ota_log_<yyyyMMdd_HHmmss>.txt in the app's external files
        // directory, then opens a share chooser for it through the FileProvider.
        try {
            val timestamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
            val fileName = "ota_log_$timestamp.txt"

            // 获取日志内容
            val logContent = synchronized(logList) {
                logList.joinToString("\n")
            }

            // 保存到外部存储
            val file = File(getExternalFilesDir(null), fileName)
            // Overwrites any file of the same name; the name carries the second-resolution
            // timestamp.
            file.writeText(logContent)

            // 分享文件
            val uri = FileProvider.getUriForFile(
                this,
                "${packageName}.fileprovider",
                file
            )

            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_STREAM, uri)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }

            startActivity(Intent.createChooser(shareIntent, "导出日志"))

            // The toast reports the saved path even if the user backs out of the chooser.
            Toast.makeText(this, "日志已导出: ${file.absolutePath}", Toast.LENGTH_LONG).show()
            Log.i(Tag, "日志已导出到: ${file.absolutePath}")

        } catch (e: Exception) {
            Log.e(Tag, "导出日志失败: ${e.message}")
            Toast.makeText(this, "导出日志失败: ${e.message}", Toast.LENGTH_SHORT).show()
        }
    }

    //====================日志记录加载 End========================================


    // 辅助方法：确保在主线程执行
    private fun runOnMainThread(action: () -> Unit) {
        // Runs the action inline on the main looper, or posts it to the handler from any other
        // thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action()
        } else {
            handler.post { action() }
        }
    }

    // 相机权限检查和扫码启动
    private fun checkCameraPermissionAndScan() {
        // Android 13+ 需要 NEARBY_WIFI_DEVICES 权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Permissions are checked one at a time: on API 33+ nearby WiFi devices, on API 29–32
            // fine location, then the camera. Each missing one starts a request and returns, so
            // the scan only starts once all are held.
            if (checkSelfPermission(Manifest.permission.NEARBY_WIFI_DEVICES) !=
                PackageManager.PERMISSION_GRANTED) {

                Log.i(Tag, "请求 NEARBY_WIFI_DEVICES 权限")

                // When Android says a rationale should be shown, the request goes through an
                // explanation dialog first.
                if (shouldShowRequestPermissionRationale(Manifest.permission.NEARBY_WIFI_DEVICES)) {
                    AlertDialog.Builder(this)
                        .setTitle("需要附近设备权限")
                        .setMessage("连接仪表WiFi需要\"附近设备\"权限，用于扫描和连接WiFi网络")
                        .setPositiveButton("授予权限") { _, _ ->
                            requestPermissions(
                                arrayOf(Manifest.permission.NEARBY_WIFI_DEVICES),
                                1005
                            )
                        }
                        .setNegativeButton("取消", null)
                        .show()
                } else {
                    requestPermissions(
                        arrayOf(Manifest.permission.NEARBY_WIFI_DEVICES),
                        1005
                    )
                }
                return
            }
        }
        // Android 10 到 12 需要位置权限
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Fine location is requested under 1004. Its result branch in
            // onRequestPermissionsResult only shows a toast, so the user must tap scan again.
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {

                Log.i(Tag, "请求位置权限")
                requestPermissions(
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    1004
                )
                return
            }
        }

        // 检查相机权限（扫码需要）
        if (checkSelfPermission(Manifest.permission.CAMERA) !=
            PackageManager.PERMISSION_GRANTED) {

            // A camera grant, handled by the 1001 branch in onRequestPermissionsResult, starts the
            // scanner directly.
            requestPermissions(
                arrayOf(Manifest.permission.CAMERA),
                CAMERA_PERMISSION_REQUEST_CODE
            )
            return
        }

        // 所有权限都已授予，启动扫码
        startQRCodeScanner()
    }

    /**
     * A callback stored for the request code takes priority. Otherwise the code picks the branch:
     * 1001 for the camera, 1004 or 1005 for WiFi.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Log.d(Tag, "权限请求结果: requestCode=$requestCode, permissions=${permissions.toList()}, results=${grantResults.toList()}")

        // remove hands each stored callback over exactly once.
        val callback = permissionCallbacks.remove(requestCode)
        // An empty results array, which Android gives when the request is interrupted, counts as
        // not granted.
        val allGranted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }

        when {
            callback != null -> {
                if (allGranted) {
                    callback.onPermissionGranted()
                } else {
                    callback.onPermissionDenied()
                }
            }

            // 相机权限
            requestCode == CAMERA_PERMISSION_REQUEST_CODE -> {
                // Only the first result is checked, since this request asks for a single
                // permission.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startQRCodeScanner()
                } else {
                    Toast.makeText(this, "需要相机权限才能扫描二维码", Toast.LENGTH_LONG).show()
                    showPermissionSettingsDialog("相机")
                }
            }

            // WiFi权限 - 请求码 1004/1005
            requestCode == 1004 || requestCode == 1005 -> {
                // A grant does not resume the scan; the toast asks the user to scan again.
                if (allGranted) {
                    Log.i(Tag, "WiFi权限已授予")
                    Toast.makeText(this, "权限已授予，请重新扫描二维码连接WiFi", Toast.LENGTH_LONG).show()
                } else {
                    Log.e(Tag, "WiFi权限被拒绝")
                    // Keeps the permissions whose matching result is missing or not granted, for
                    // the toast text.
                    val deniedPermissions = permissions.filterIndexed { index, _ ->
                        grantResults.getOrNull(index) != PackageManager.PERMISSION_GRANTED
                    }

                    Toast.makeText(
                        this,
                        "需要${deniedPermissions.joinToString()}权限才能连接WiFi",
                        Toast.LENGTH_LONG
                    ).show()
                    showPermissionSettingsDialog("WiFi")
                }
            }
        }
    }

    /**
     * 显示权限设置对话框
     */
    private fun showPermissionSettingsDialog(permissionName: String) {
        // Sends the user to this app's settings page, since Android stops showing the permission
        // prompt after repeated denials.
        AlertDialog.Builder(this)
            .setTitle("权限设置")
            .setMessage("需要在设置中授予$permissionName 权限才能使用此功能")
            .setPositiveButton("去设置") { _, _ ->
                val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    // A package: Uri selects this app's details page.
                    data = Uri.fromParts("package", packageName, null)
                }
                startActivity(intent)
            }
            .setNegativeButton("取消", null)
            .show()
    }

    private fun startQRCodeScanner() {
        // Tries three ways in turn: the custom scanner activity under request code 1006, then
        // ZXing's IntentIntegrator with a portrait capture activity, then the system camera.
        try {
            val intent = Intent(this, CustomQRScannerActivity::class.java)
            // Its result comes back in onActivityResult under 1006.
            startActivityForResult(intent, 1006)
            Log.i(Tag, "二维码扫描器已启动")
        } catch (e: Exception) {
            Log.e(Tag, "启动二维码扫描器失败: ${e.message}")
            Toast.makeText(this, "启动扫描器失败: ${e.message}", Toast.LENGTH_LONG).show()
            try {
                // The ZXing fallback is limited to QR codes, uses camera 0 with a beep, saves the
                // barcode image, and allows rotation.
                val integrator = IntentIntegrator(this).apply {
                    setDesiredBarcodeFormats("QR_CODE")
                    setPrompt("请扫描仪表上的二维码")
                    setCameraId(0)
                    setBeepEnabled(true)
                    setBarcodeImageEnabled(true)
                    setOrientationLocked(false)
                    setCaptureActivity(PortraitCaptureActivity::class.java)
                }
                integrator.initiateScan()
            } catch (e2: Exception) {
                // Reached only when ZXing could not start either.
                startSystemCameraForQR()
            }
        }
    }

    private fun startSystemCameraForQR() {
        // Launched only when some app resolves the capture intent; otherwise the user is told to
        // enter the WiFi details by hand.
        try {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            if (intent.resolveActivity(packageManager) != null) {
                startActivityForResult(intent, CAMERA_PERMISSION_REQUEST_CODE)
            } else {
                Toast.makeText(this, "无法启动相机，请手动输入WiFi信息", Toast.LENGTH_LONG).show()
            }
        } catch (e: Exception) {
            Log.e(Tag, "启动系统相机失败: ${e.message}")
            Toast.makeText(this, "请手动输入WiFi信息", Toast.LENGTH_LONG).show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Handles results from the custom scanner, from ZXing and from anything else launched
        // here.
        Log.d(Tag, "onActivityResult: requestCode=$requestCode, resultCode=$resultCode")

        if (requestCode == 1006) {
            when (resultCode) {
                // Result code 1 with a non-empty scan_result extra counts as a custom-scanner
                // success; an empty result is dropped without a message.
                1 -> {
                    val result = data?.getStringExtra("scan_result")
                    if (!result.isNullOrEmpty()) {
                        Log.i(Tag, "自定义扫描器结果: $result")
                        parseQRCodeAndConnect(result)
                    }
                    return
                }

                // A cancelled custom scan shows a toast and stops here.
                RESULT_CANCELED -> {
                    Log.w(Tag, "扫描取消")
                    Toast.makeText(this, "扫描取消", Toast.LENGTH_SHORT).show()
                    return
                }
            }
        }

        // Any other result is offered to ZXing's parser, which returns null unless the request
        // code is its own.
        val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        if (result != null) {
            if (result.contents != null) {
                Log.i(Tag, "ZXing扫描结果: ${result.contents}")
                parseQRCodeAndConnect(result.contents)
            } else {
                Log.w(Tag, "扫描取消")
                Toast.makeText(this, "扫描取消", Toast.LENGTH_SHORT).show()
            }
            return
        }

        // Everything neither branch handled goes to the default handling.
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun parseQRCodeAndConnect(qrContent: String) {
        // Tries the formats in order: WIFI: prefix, comma without colon, semicolon, question mark,
        // then the whole text as an SSID. The first matching format decides, even if it yields no
        // SSID.
        try {
            Log.i(Tag, "解析二维码内容: $qrContent")
            logInfo("解析二维码内容: $qrContent")

            var ssid: String? = null
            var password: String? = null

            when {
                // Fields are split on semicolons. For example, WIFI:S:Meter01;T:WPA;P:abcd1234;;
                // gives SSID Meter01 and password abcd1234.
                qrContent.startsWith("WIFI:") -> {
                    val parts = qrContent.removePrefix("WIFI:").split(";")
                    for (part in parts) {
                        when {
                            part.startsWith("S:") -> ssid = part.substring(2)
                            part.startsWith("P:") -> password = part.substring(2)
                            // The security type is read past but not stored.
                            part.startsWith("T:") -> {
                            }
                        }
                    }
                }

                // Only when the text has no colon. For example, Meter01,abcd1234 gives SSID
                // Meter01 and password abcd1234.
                qrContent.contains(",") && !qrContent.contains(":") -> {
                    val parts = qrContent.split(",")
                    if (parts.size >= 2) {
                        ssid = parts[0].trim()
                        password = parts[1].trim()
                    } else if (parts.size == 1) {
                        ssid = parts[0].trim()
                        password = ""
                    }
                }

                // For example, Meter01;abcd1234 gives SSID Meter01 and password abcd1234. Text
                // that contains a colon but does not start with WIFI: also ends up here.
                qrContent.contains(";") -> {
                    val parts = qrContent.split(";")
                    if (parts.size >= 2) {
                        ssid = parts[0].trim()
                        password = parts[1].trim()
                    }
                }

                qrContent.contains("?") -> {
                    ssid = parseUrlParameter(qrContent, "ssid") ?: parseUrlParameter(qrContent, "S")
                    password = parseUrlParameter(qrContent, "pwd") ?: parseUrlParameter(qrContent, "P")
                }

                else -> {
                    // Any other text is used whole as the SSID, with no password.
                    ssid = qrContent.trim()
                    password = ""
                }
            }

            // Straight and single quotes are removed anywhere in both values, so "Meter01" becomes
            // Meter01.
            ssid = ssid?.trim()?.replace("\"", "")?.replace("'", "")
            password = password?.trim()?.replace("\"", "")?.replace("'", "")

            if (!ssid.isNullOrEmpty()) {
                targetWifiSSID = ssid
                // Stored so that the retry buttons in showWifiErrorDialog can reuse these values.
                targetWifiPassword = password ?: ""
                Log.i(Tag, "解析成功: SSID=$ssid, Password=${if (!password.isNullOrEmpty()) "***" else "无密码"}")
                logInfo("解析成功: SSID=$ssid")
                updateWiFiStatus("正在连接: $ssid")
                // A null password is passed on as an empty one, which connectToWifi treats as an
                // open network.
                connectToWifi(ssid, password ?: "")
            } else {
                Toast.makeText(this, "无法解析二维码: 未找到SSID", Toast.LENGTH_LONG).show()
                Log.e(Tag, "无法解析二维码内容: $qrContent")
                logError("无法解析二维码内容: $qrContent")
                updateWiFiStatus("二维码解析失败")
                AlertDialog.Builder(this)
                    .setTitle("二维码内容")
                    .setMessage(
                        "原始内容: $qrContent\n\n请确保格式正确\n\n支持格式:\n• WIFI:S:SSID;T:WPA;P:PASSWORD;;\n• SSID,PASSWORD\n• SSID;PASSWORD\n• URL?ssid=xxx&pwd=xxx"
                    )
                    .setPositiveButton("确定", null)
                    .show()
            }
        } catch (e: Exception) {
            Toast.makeText(this, "解析二维码失败: ${e.message}", Toast.LENGTH_LONG).show()
            Log.e(Tag, "解析二维码失败: ${e.message}", e)
            logError("解析二维码失败: ${e.message}")
            updateWiFiStatus("二维码解析失败")
        }
    }

    private fun parseUrlParameter(url: String, paramName: String): String? {
        // The whole string is URL-decoded before matching, so a %26 inside a value turns into &
        // and ends that value there.
        return try {
            val decodedUrl = URLDecoder.decode(url, "UTF-8")
            // Captures everything after name= up to the next & or the end of the string, and the
            // first match wins.
            val pattern = "$paramName=([^&]*)".toRegex()
            val matchResult = pattern.find(decodedUrl)
            matchResult?.groupValues?.get(1)?.trim()
        } catch (e: Exception) {
            Log.e(Tag, "解析 URL 参数失败：${e.message}")
            null
        }
    }

    // 连接WiFi方法
    internal fun connectToWifi(ssid: String, password: String) {
        // 防止重复连接
        if (isWifiConnecting || isWifiConnected) {
            // connectToWifi checks, in order: no other attempt in progress, WiFi turned on, the
            // WiFi permission for this API level, and password length. Any check that fails shows
            // its message and returns.
            Log.d(Tag, "WiFi 正在连接或已连接，跳过")
            return
        }
        // 重置重试计数
        wifiConnectRetryCount = 0

        // 先检查WiFi功能是否开启
        if (!wifiConnectionManager.isWifiEnabled()) {
            // The user is offered the system WiFi settings.
            Toast.makeText(this, "请先开启WiFi", Toast.LENGTH_LONG).show()
            updateWiFiStatus("WiFi未开启")
            // 引导用户到设置页开启WiFi
            AlertDialog.Builder(this)
                .setTitle("WiFi未开启")
                .setMessage("请先开启WiFi后再连接仪表")
                .setPositiveButton("打开WiFi设置") { _, _ ->
                    wifiConnectionManager.openWifiSettings()
                }
                .setNegativeButton("取消", null)
                .show()
            return
        }

        // API33+检查NEARBY_WIFI_DEVICES权限，以下版本检查定位权限
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            // API33+ 检查附近设备权限
            if (checkSelfPermission(android.Manifest.permission.NEARBY_WIFI_DEVICES) != PackageManager.PERMISSION_GRANTED) {
                Log.w(Tag, "缺少 NEARBY_WIFI_DEVICES 权限")
                // The permission dialog stores a callback under 1005; a grant retries this same
                // method 500 ms later.
                AlertDialog.Builder(this)
                    .setTitle("需要权限")
                    .setMessage("连接WiFi需要\"附近设备\"权限，请授予权限后重试")
                    .setPositiveButton("授予权限") { _, _ ->
                        requestPermissions(
                            wifiConnectionManager.getRequiredPermissions(),
                            1005
                        ) { allGranted ->
                            if (allGranted) {
                                Log.i(Tag, "权限已授予，重新尝试连接WiFi")
                                // 延迟重试连接
                                handler.postDelayed({
                                    // The retry calls this method again from the top, so every
                                    // check runs again.
                                    connectToWifi(ssid, password)
                                }, 500)
                            } else {
                                Toast.makeText(this, "权限被拒绝，无法连接WiFi", Toast.LENGTH_LONG).show()
                                updateWiFiStatus("权限被拒绝")
                            }
                        }
                    }
                    .setNegativeButton("取消", null)
                    .show()
                return
            }
        } else {
            // API33以下检查定位权限
            if (!wifiConnectionManager.hasLocationPermission()) {
                Log.w(Tag, "缺少位置权限")
                AlertDialog.Builder(this)
                    .setTitle("需要权限")
                    .setMessage("连接WiFi需要\"位置\"权限，请授予权限后重试")
                    .setPositiveButton("授予权限") { _, _ ->
                        requestPermissions(
                            wifiConnectionManager.getRequiredPermissions(),
                            1005
                        ) { allGranted ->
                            if (allGranted) {
                                Log.i(Tag, "权限已授予，重新尝试连接WiFi")
                                handler.postDelayed({
                                    connectToWifi(ssid, password)
                                }, 500)
                            } else {
                                Toast.makeText(this, "权限被拒绝，无法连接WiFi", Toast.LENGTH_LONG).show()
                                updateWiFiStatus("权限被拒绝")
                            }
                        }
                    }
                    .setNegativeButton("取消", null)
                    .show()
                return
            }
        }

        // 检查WiFi密码是否有效
        if (password.isNotEmpty() && password.length < 8) {
            // An empty password is allowed for open networks, and 8 is the WPA minimum. For
            // example, abc123, with 6 characters, is refused.
            Toast.makeText(this, "WiFi密码长度不足8位，请检查二维码内容", Toast.LENGTH_LONG).show()
            updateWiFiStatus("密码格式错误")
            return
        }

        // 使用WifiConnectionManager进行连接
        isWifiConnecting = true
        // The in-progress flag goes up on the main thread before launch, and the finally block at
        // the end lowers it.
        coroutineScope.launch {
            try {
                // 首先诊断目标WiFi网络的状态
                wifiConnectionManager.diagnoseWifiState(ssid)

                // 在主线程显示诊断信息
                withContext(Dispatchers.Main) {
                    // These hint lines go to the on-screen log at ERROR level so they stand out.
                    logError("=== WiFi网络诊断 ===")
                    logError("如果发现同样SSID但标记为\"NOT CONNECTABLE\"的网络，说明是设备缓存问题")
                    logError("建议：在系统设置中删除该WiFi网络配置，然后重试")
                }

                // 扫描WiFi网络
                val scanResults = wifiConnectionManager.scanWifi()
                // The SSID is compared without case, and with quotes stripped from the scan entry,
                // so "Meter01" also matches meter01.
                var targetScanResult = scanResults.find {
                    it.SSID.equals(ssid, ignoreCase = true) || it.SSID.replace("\"", "").equals(ssid, ignoreCase = true)
                }

                // 如果第一次扫描结果为空，再次扫描
                if (targetScanResult == null && scanResults.isEmpty()) {
                    // A second scan runs, 2 s later, only when the first scan returned nothing at
                    // all, not when it simply lacked the target.
                    Log.w(Tag, "第一次扫描失败，尝试再次扫描...")
                    updateWiFiStatus("再次扫描WiFi...")
                    delay(2000)
                    val secondScan = wifiConnectionManager.scanWifi()
                    targetScanResult = secondScan.find {
                        it.SSID.equals(ssid, ignoreCase = true) || it.SSID.replace("\"", "").equals(ssid, ignoreCase = true)
                    }
                    if (targetScanResult != null) {
                        Log.i(Tag, "第二次扫描成功找到目标WiFi: $ssid")
                    }
                }

                // 在主线程更新UI
                withContext(Dispatchers.Main) {
                    val scanResult = targetScanResult
                    // A found network is logged with its signal level and security flags.
                    if (scanResult != null) {
                        Log.i(Tag, "找到目标WiFi网络: ${scanResult.SSID}, 信号强度: ${scanResult.level}dBm, 安全类型: ${scanResult.capabilities}")
                        updateWiFiStatus("找到WiFi网络: $ssid (信号:${scanResult.level}dBm)")
                    } else {
                        Log.w(Tag, "扫描后仍未找到目标WiFi网络: $ssid")
                        Log.w(Tag, "可用的WiFi网络列表:")
                        scanResults.forEach { result ->
                            Log.w(Tag, "  - ${result.SSID} (信号: ${result.level}dBm)")
                        }

                        // 作为备选方案，允许尝试连接（即使没有扫描到）
                        Log.w(Tag, "作为备选方案，将尝试直接连接WiFi")
                        Log.w(Tag, "这适用于设备掉电后重新上电的情况")
                        // The dialog does not block this coroutine, so the connection attempt
                        // below goes ahead whichever button is pressed, and 尝试连接 and 取消 do nothing
                        // themselves.
                        updateWiFiStatus("扫描受限，尝试直接连接")

                        // 显示用户提示
                        AlertDialog.Builder(this@OTAUpdateActivity)
                            .setTitle("扫描受限")
                            .setMessage("当前无法扫描到目标WiFi网络\n\n可能原因：\n• 仪表处于深度睡眠状态\n• WiFi广播已暂停\n• 扫描功能受限\n\n解决方案：\n• 尝试唤醒仪表（边充电边打开车把护手红钮盖）\n• 重启蓝牙\n• 手动连接WiFi\n\n是否现在尝试直接连接WiFi？")
                            .setPositiveButton("尝试连接") { _, _ -> }
                            .setNegativeButton("手动连接") { _, _ ->
                                try {
                                    wifiConnectionManager.openWifiSettings()
                                } catch (e: Exception) {
                                    Log.e(Tag, "打开WiFi设置失败", e)
                                }
                            }
                            .setNeutralButton("取消") { _, _ -> }
                            .show()
                    }
                }

                // 在主线程更新连接状态
                withContext(Dispatchers.Main) {
                    updateWiFiStatus("正在连接WiFi: $ssid")
                }

                // 调用WifiConnectionManager进行连接
                val connectionCallback = WifiConnectionResultListener(this@OTAUpdateActivity, ssid)
                // The result arrives through WifiConnectionResultListener, which is given this
                // Activity and the SSID.
                wifiConnectionManager.connectToWifi(ssid, password, connectionCallback)

            } catch (e: Exception) {
                Log.e(Tag, "WiFi连接异常: ${e.message}", e)
                logError("WiFi连接异常: ${e.message}")
                // 在主线程提示异常
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    updateWiFiStatus("连接异常: ${e.message}")
                    Toast.makeText(this@OTAUpdateActivity, "WiFi连接异常\n${e.message}", Toast.LENGTH_LONG).show()
                } else {
                    handler.post {
                        updateWiFiStatus("连接异常: ${e.message}")
                        Toast.makeText(this@OTAUpdateActivity, "WiFi连接异常\n${e.message}", Toast.LENGTH_LONG).show()
                    }
                }
            } finally {
                // Lowers the flag when this coroutine ends, whether the connect call returned
                // normally or threw.
                isWifiConnecting = false
            }
        }
    }

    /**
     * 直接连接到指定WiFi
     * 使用WifiConnectionManager进行连接
     */
    internal fun directConnectToWifi(ssid: String, password: String) {
        // 检查WiFi是否开启
        if (!wifiConnectionManager.isWifiEnabled()) {
            // directConnectToWifi repeats connectToWifi's checks except the in-progress guard, and
            // goes straight to connectToWifiDirect without scanning.
            Toast.makeText(this, "请先开启WiFi", Toast.LENGTH_LONG).show()
            updateWiFiStatus("WiFi未开启")

            AlertDialog.Builder(this)
                .setTitle("WiFi未开启")
                .setMessage("请先开启WiFi后再连接仪表")
                .setPositiveButton("打开WiFi设置") { _, _ ->
                    wifiConnectionManager.openWifiSettings()
                }
                .setNegativeButton("取消", null)
                .show()
            return
        }

        // 检查权限 - API 33+ 使用 NEARBY_WIFI_DEVICES，低版本使用 LOCATION
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            // API 33+ 需要 NEARBY_WIFI_DEVICES 权限
            if (checkSelfPermission(android.Manifest.permission.NEARBY_WIFI_DEVICES) !=
                android.content.pm.PackageManager.PERMISSION_GRANTED) {
                Log.w(Tag, "缺少 NEARBY_WIFI_DEVICES 权限")

                AlertDialog.Builder(this)
                    .setTitle("需要权限")
                    .setMessage("连接WiFi需要\"附近设备\"权限，请授予权限后重试")
                    .setPositiveButton("授予权限") { _, _ ->
                        requestPermissions(wifiConnectionManager.getRequiredPermissions(), 1005) { granted ->
                            if (granted) {
                                // A grant retries after 1 s; a denial does nothing here.
                                Handler(Looper.getMainLooper()).postDelayed({
                                    directConnectToWifi(ssid, password)
                                }, 1000)
                            }
                        }
                    }
                    .setNegativeButton("取消", null)
                    .show()
                return
            }
        } else {
            // 低版本需要 LOCATION 权限
            if (!wifiConnectionManager.hasLocationPermission()) {
                Log.w(Tag, "缺少位置权限")

                AlertDialog.Builder(this)
                    .setTitle("需要权限")
                    .setMessage("连接WiFi需要\"位置\"权限，请授予权限后重试")
                    .setPositiveButton("授予权限") { _, _ ->
                        requestPermissions(wifiConnectionManager.getRequiredPermissions(), 1005) { granted ->
                            if (granted) {
                                Handler(Looper.getMainLooper()).postDelayed({
                                    directConnectToWifi(ssid, password)
                                }, 1000)
                            }
                        }
                    }
                    .setNegativeButton("取消", null)
                    .show()
                return
            }
        }

        // 检查WiFi密码长度（WPA2最少8位）
        if (password.isNotEmpty() && password.length < 8) {
            // The same 8-character rule as connectToWifi: an empty password is allowed, a shorter
            // one is refused.
            Toast.makeText(this, "WiFi密码长度不足8位，请检查二维码内容", Toast.LENGTH_LONG).show()
            updateWiFiStatus("密码格式错误")
            return
        }

        // 在协程中连接WiFi
        coroutineScope.launch {
            try {
                withContext(Dispatchers.Main) {
                    updateWiFiStatus("正在连接: $ssid")
                }

                // Success updates the status and the log; failure opens showWifiErrorDialog; the
                // disconnect and connecting events are ignored.
                wifiConnectionManager.connectToWifiDirect(ssid, password, object : WifiConnectionManager.WifiConnectionListener {
                    override fun onConnected(connectedSsid: String) {
                        updateWiFiStatus("连接成功: $ssid")
                        logInfo("WiFi连接成功: $ssid")
                    }

                    override fun onFailed(error: String) {
                        // The dialog itself checks again whether the phone ended up connected
                        // before reporting a failure.
                        showWifiErrorDialog(ssid, error)
                    }

                    override fun onDisconnected(ssid: String) {
                    }

                    override fun onConnecting(ssid: String) {
                    }
                })

            } catch (e: Exception) {
                Log.e(Tag, "WiFi连接异常: ${e.message}")

                withContext(Dispatchers.Main) {
                    updateWiFiStatus("连接异常: ${e.message}")
                }
            }
        }
    }

    /**
     * 显示WiFi连接错误对话框
     */
    internal fun showWifiErrorDialog(ssid: String, error: String?) {
        // 最后一次检查是否已连接
        if (wifiConnectionManager.isWifiConnected(ssid)) {
            // 已连接，更新状态并显示成功
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // A late success is reported as success instead of showing the failure dialog.
                updateWiFiStatus("连接成功: $ssid")
                logInfo("WiFi连接成功: $ssid")
                Toast.makeText(this, "WiFi连接成功", Toast.LENGTH_SHORT).show()
            } else {

                handler.post {
                    updateWiFiStatus("连接成功: $ssid")
                    logInfo("WiFi连接成功: $ssid")
                    Toast.makeText(this, "WiFi连接成功", Toast.LENGTH_SHORT).show()
                }
            }
            return
        }


        // Offers system WiFi settings, a retry through connectToWifi, or a direct connection. Both
        // retries use the stored QR values, not this method's ssid argument.
        AlertDialog.Builder(this)
            .setTitle("WiFi连接失败")
            .setMessage("SSID: $ssid\n错误: $error\n\n可能的原因：\n• 密码错误\n• WiFi信号弱\n• 设备不支持当前频段\n• 需要手动连接")
            .setPositiveButton("手动连接") { _, _ ->
                // 打开WiFi设置
                wifiConnectionManager.openWifiSettings()
            }
            .setNeutralButton("重试") { _, _ ->
                if (targetWifiSSID != null && targetWifiPassword != null) {
                    // Both stored values must be non-null; otherwise the button does nothing.
                    val ssidValue = targetWifiSSID!!
                    val passwordValue = targetWifiPassword!!
                    connectToWifi(ssidValue, passwordValue)
                }
            }
            .setNegativeButton("直接连接") { _, _ ->
                if (targetWifiSSID != null && targetWifiPassword != null) {
                    val ssidValue = targetWifiSSID!!
                    val passwordValue = targetWifiPassword!!
                    // Goes through directConnectToWifi, which skips the scan.
                    directConnectToWifi(ssidValue, passwordValue)
                }
            }
            .show()
    }

    /**
     * 显示手动连接对话框
     */
    private fun showManualConnectDialog(ssid: String) {
        // Sends the user to the system WiFi settings to join the network by hand.
        AlertDialog.Builder(this)
            .setTitle("手动连接")
            .setMessage("请在系统WiFi设置中连接到:\n$ssid\n\n连接成功后返回应用继续")
            .setPositiveButton("打开WiFi设置") { _, _ ->
                wifiConnectionManager.openWifiSettings()
            }
            .setNegativeButton("稍后", null)
            .show()
    }

    /**
     * 请求权限（带回调）
     * @param permissions 权限数组
     * @param requestCode 请求码
     * @param callback 权限请求结果的回调
     */
    private fun requestPermissions(
        permissions: Array<String>,
        requestCode: Int,
        callback: (Boolean) -> Unit = {}
    ) {
        // 保存回调
        // Callbacks are keyed by request code, so a later request with the same code replaces
        // this one before it fires.
        permissionCallbacks[requestCode] = PermissionCallbackAdapter(callback)

        // 请求权限
        ActivityCompat.requestPermissions(this, permissions, requestCode)
    }

    /**
     * 请求WiFi相关权限
     */
    private fun requestWifiPermissions() {
        // Requests only the permissions still missing; when none are missing it does nothing.
        val permissions = wifiConnectionManager.getRequiredPermissions()
        val permissionsToRequest = permissions.filter {
            checkSelfPermission(it) != android.content.pm.PackageManager.PERMISSION_GRANTED
        }

        // The request uses code 1005, so its result reaches the WiFi branch of
        // onRequestPermissionsResult.
        if (permissionsToRequest.isNotEmpty()) {
            Log.i(Tag, "请求权限: $permissionsToRequest")
            requestPermissions(permissionsToRequest.toTypedArray(), 1005)
        }
    }

    /**
     * 检查位置权限
     */
    private fun hasLocationPermission(): Boolean {
        // Passes the question to wifiConnectionManager.
        return wifiConnectionManager.hasLocationPermission()
    }

    /**
     * 重定向到 requestWifiPermissions
     */
    private fun requestLocationPermission() {
        // Uses the same permission list as the WiFi request.
        requestWifiPermissions()
    }

    /**
     * 格式化IP地址
     */
    private fun formatIpAddress(ipAddress: Int): String {
        // Reads the int low byte first. For example, an int whose bytes from low to high are 192,
        // 168, 0, 1 becomes 192.168.0.1. Locale.US keeps the digits ASCII.
        return String.format(
            Locale.US,
            "%d.%d.%d.%d",
            ipAddress and 0xFF,
            ipAddress shr 8 and 0xFF,
            ipAddress shr 16 and 0xFF,
            ipAddress shr 24 and 0xFF
        )
    }

    fun updateWiFiStatus(status: String) {
        // Colour comes from the first keyword found, in order. 正在连接 gives orange with the spinner;
        // 已连接 gives green; 失败, 断开, 错误 or 未开启 give red; anything else is blue.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            tvWiFiStatus.text = "WiFi状态: $status"
            when {
                status.contains("正在连接") -> {
                    tvWiFiStatus.setTextColor(resources.getColor(android.R.color.holo_orange_dark, null))
                    pbWiFiConnecting.visibility = View.VISIBLE
                }
                // Texts like 连接成功: X contain none of the keywords, so they fall to the blue branch
                // with the spinner hidden.
                status.contains("已连接") -> {
                    tvWiFiStatus.setTextColor(resources.getColor(android.R.color.holo_green_dark, null))
                    pbWiFiConnecting.visibility = View.GONE
                }
                // Examples of red: 权限被拒绝, 密码格式错误, WiFi未开启 and 二维码解析失败.
                status.contains("失败") || status.contains("断开") || status.contains("错误") || status.contains("未开启") -> {
                    tvWiFiStatus.setTextColor(resources.getColor(android.R.color.holo_red_dark, null))
                    pbWiFiConnecting.visibility = View.GONE
                }
                else -> {
                    // Examples of blue: 扫描受限，尝试直接连接 and 连接异常: …, since 异常 is not one of the
                    // keywords.
                    tvWiFiStatus.setTextColor(resources.getColor(android.R.color.holo_blue_dark, null))
                    pbWiFiConnecting.visibility = View.GONE
                }
            }
        } else {
            handler.post {
                tvWiFiStatus.text = "WiFi状态: $status"
                when {
                    status.contains("正在连接") -> {
                        tvWiFiStatus.setTextColor(resources.getColor(android.R.color.holo_orange_dark, null))
                        pbWiFiConnecting.visibility = View.VISIBLE
                    }
                    status.contains("已连接") -> {
                        tvWiFiStatus.setTextColor(resources.getColor(android.R.color.holo_green_dark, null))
                        pbWiFiConnecting.visibility = View.GONE
                    }
                    status.contains("失败") || status.contains("断开") || status.contains("错误") || status.contains("未开启") -> {
                        tvWiFiStatus.setTextColor(resources.getColor(android.R.color.holo_red_dark, null))
                        pbWiFiConnecting.visibility = View.GONE
                    }
                    else -> {
                        tvWiFiStatus.setTextColor(resources.getColor(android.R.color.holo_blue_dark, null))
                        pbWiFiConnecting.visibility = View.GONE
                    }
                }
            }
        }
    }
    override fun onDestroy() {
        // Teardown order: cancel the scope, clear the handler, stop the server, stop any running
        // OTA, release the service, reset device info, then delete the package files.
        super.onDestroy()
        isSuccessDialogShowing = false

        // 取消协程
        coroutineScope.cancel("Activity destroyed")

        // Clearing the handler drops the delayed server stop, the success dialog and its
        // auto-dismiss, so none of them runs after destruction.
        handler.removeCallbacksAndMessages(null)

        downloadProgressMap.clear()
        logList.clear()

        // Sends the stop intent directly rather than through stopHttpServer, which would also
        // update the UI and show a toast.
        if (isServerRunning) {
            val intent = Intent(this, HttpServerService::class.java).apply {
                action = "com.ikotek.core.action.STOP_SERVER"
            }
            startService(intent)
        }

        // stopOta still does its cleanup here because its coroutine is NonCancellable, even though
        // the scope was cancelled above.
        if (isUpgrading || isDownloading) {
            stopOta()
        }

        // 释放服务相关
        otaService.release()

        // 清理设备连接
        onDeviceDisconnected()

        // 清理临时文件
        try {
            // Removes my_software files and any .tmp leftovers from serverFilesDir. A missing
            // directory yields null and is skipped.
            serverFilesDir.listFiles()?.forEach { file ->
                if (file.name.contains("my_software") || file.name.endsWith(".tmp")) {
                    file.delete()
                }
            }
        } catch (e: Exception) {
            Log.e(Tag, "清理临时文件失败: ${e.message}")
        }

        Log.i(Tag, "OTAUpdateActivity已销毁")
    }
}
