package com.velritra.run.intelligence.yyota.wallpaperupgrade

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.PowerManager
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.velritra.run.intelligence.databinding.ActivityWallpaperUpdateBinding
import com.velritra.run.intelligence.yyota.HttpServerService
import com.velritra.run.intelligence.yyota.OTAService
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WallpaperUpdateActivity : AppCompatActivity() {

    
    private lateinit var binding: ActivityWallpaperUpdateBinding
    private lateinit var wallpaperService: WallpaperService
    private var otaService: OTAService? = null
    private var selectedWallpaperFilePath: String? = null
    private var hasRequestedBatteryOptimization = false
    
    // HTTP 服务器状态
    private var isServerRunning = false
    /**
     * Controls whether the keep-screen-on flag survives onPause, and whether onDestroy disconnects
     * wallpaperService.
     */
    private var isUpgrading = false
    private var serverIpAddress: String? = null
    private lateinit var serverFilesDir: File
    // 服务器启动日志前缀
    private val initServerLogPrefix: String
    
    // 当前模式：0=网络模式，1=本地模式
    private var currentMode = 0
    
    // 服务器状态广播接收器
    private val serverReceiver: BroadcastReceiver

    private val coroutineScope: CoroutineScope

    override fun onResume() {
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
        super.onPause()
        // 只有在升级未进行时才清除屏幕常亮标志
        if (!isUpgrading) {
            window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        logInfo("Activity 已暂停")
    }
    
    /**
     * Sends the stop request every time the activity leaves the foreground, whether or not
     * isServerRunning is set.
     */
    override fun onStop() {
        super.onStop()
        
        // 停止 HTTP 服务器
        try {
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
        
        // 停止升级（如果正在升级）
        if (isUpgrading) {
            logWarning("Activity 销毁时仍在升级，停止升级流程")
            // The service is disconnected before isUpgrading is cleared, so the flag never reads
            // false while a transfer is still connected.
            wallpaperService.disconnect()
            isUpgrading = false
        }
        
        // 主动断开 OTA 服务（Best Effort，Activity 销毁时释放资源）
        try {
            otaService?.disconnect()
        } catch (e: Exception) {
            // 忽略异常，Activity 生命周期已结束
        }
        // Set to null even if disconnect threw, so the old instance is never reused.
        otaService = null
        
        // 停止 HTTP 服务器（如果正在运行）
        if (isServerRunning) {
            stopHttpServer()
        }
        
        // 释放 WakeLock
        releaseWakeLock()
        
        // 清除屏幕常亮标志（一次性处理）
        window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        
        // 清理服务器目录中的临时文件
        try {
            // serverFilesDir is lateinit and may never be assigned if the activity closes early;
            // reading it unassigned would throw, so it is checked first.
            if (::serverFilesDir.isInitialized) {
                // listFiles() returns null when the directory is missing or unreadable, which
                // skips the cleanup. Only names containing "my_software" or ending in ".tmp" are
                // deleted.
                serverFilesDir.listFiles()?.forEach { file ->
                    if (file.name.contains("my_software") || file.name.endsWith(".tmp")) {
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
                    val uri = data.data ?: return
                    // 获取文件路径
                    val filePath = getFilePathFromUri(uri)
                    // If no path can be resolved, btnStart and the previous selection are left
                    // unchanged.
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
            downloadWallpaper()
        }
        
        // 自定义文件选择按钮（暂时禁用）
        binding.btnSelectFile.isEnabled = false
        // The listener still runs on click and shows a notice.
        binding.btnSelectFile.alpha = 0.5f  // 半透明显示禁用状态
        binding.btnSelectFile.setOnClickListener {
            Toast.makeText(this, "自定义文件选择功能暂不可用", Toast.LENGTH_SHORT).show()
        }
        
        // 开始设置壁纸按钮
        binding.btnStartServer.setOnClickListener {
            startWallpaperSetting()
        }
        
        // 停止设置壁纸按钮
        binding.btnStopServer.setOnClickListener {
            stopWallpaperSetting()
        }
        
        // 开始升级按钮（本地模式）
        binding.btnStart.setOnClickListener {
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
        // Any value other than 0 selects local mode. Only network mode loads the list.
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
        coroutineScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    fetchRootfsVersionAndLoadWallpaper()
                }
            } catch (e: Exception) {
                logError("获取 rootfs 版本失败：${e.message}")
                // Work runs on IO, but errors are shown on Main because views can only be touched
                // there.
                withContext(Dispatchers.Main) {
                    showRootfsVersionError(e)
                }
            }
        }
    }


    /**
     * 初始化壁纸升级流程
     */
    private fun initializeWallpaperUpgrade() {
        coroutineScope.launch {
            try {
                withContext(Dispatchers.IO) { runWallpaperUpgradeInitialization() }
            } catch (e: Exception) {
                logError("初始化失败：${e.message}")
                withContext(Dispatchers.Main) {
                    showInitializationError(e)
                }
            }
        }
    }
    
    internal fun cleanupInitializationConnection(logMessage: String) {
        // 停止服务器
        try {
            val intent = Intent(this, HttpServerService::class.java)
            intent.action = "com.ikotek.core.action.STOP_SERVER"
            startService(intent)
            logInfo("$initServerLogPrefix 已发送停止服务器请求")
        } catch (e: Exception) {
            logError("$initServerLogPrefix 停止服务器异常：${e.message}")
        }
        
        // Server state is reset even when the stop request threw. This keeps the UI from showing a
        // server that can no longer be controlled.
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
        // For example, a screenSize of "1280x720" scans "img_1280x720_size".
        val assetsDir = "img_${screenSize}_size"
        
        // 扫描 assets 目录
        val wallpaperFiles = scanAssetsDirectory(assetsDir)
        
        // An empty or missing directory falls back to loadWallpaperBySize, so the screen still
        // gets a wallpaper.
        if (wallpaperFiles.isEmpty()) {
            logWarning("assets 目录为空：$assetsDir，使用默认壁纸")
            loadWallpaperBySize(screenSize)  // 降级到原有逻辑
            return
        }
        
        logInfo("扫描到 ${wallpaperFiles.size} 个壁纸文件：$wallpaperFiles")
        loadScannedWallpapers(wallpaperFiles, screenSize)
    }
}
