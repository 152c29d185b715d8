package com.velritra.run.intelligence.yyota

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

class OTAUpdateActivity : AppCompatActivity() {

    private val Tag = "OTAUpdateActivity"

    private lateinit var otaService: OTAService

    // 权限回调接口
    interface PermissionCallback {
        fun onPermissionGranted()
        fun onPermissionDenied()
    }

    // 下载进度
    private val downloadProgressMap = mutableMapOf<String, Long>()

    // HTTP服务相关
    private lateinit var serverFilesDir: File
    private var isServerRunning = false

    private var isUpgrading = false
    private var isDownloading = false

    private val logList = mutableListOf<String>()
    private val handler = Handler(Looper.getMainLooper())

    private var isSuccessDialogShowing = false

    // 协程作用域
    private val coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    private lateinit var tvWiFiStatus: TextView
    private lateinit var pbWiFiConnecting: ProgressBar

    fun updateWiFiStatus(status: String) {
        // Views may only be touched on the main thread. Callers on other threads are re-posted
        // through the main-looper handler, so this method is safe to call from any thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            tvWiFiStatus.text = "WiFi状态: $status"
            // The first match wins. "正在连接" is checked before the failure words, so the spinner
            // shows only while connecting. A status matching no keyword falls back to blue.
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
        super.onDestroy()
        isSuccessDialogShowing = false

        // 取消协程
        coroutineScope.cancel("Activity destroyed")

        // This drops every pending post, including queued WiFi status updates, so none of them
        // runs against views after destroy.
        handler.removeCallbacksAndMessages(null)

        downloadProgressMap.clear()
        logList.clear()

        if (isServerRunning) {
            val intent = Intent(this, HttpServerService::class.java).apply {
                action = "com.ikotek.core.action.STOP_SERVER"
            }
            // The stop request goes out as an action intent, and only when this screen recorded
            // the server as running.
            startService(intent)
        }

        // stopOta is called only while an upgrade or download flag is still set.
        if (isUpgrading || isDownloading) {
            stopOta()
        }

        // 释放服务相关
        otaService.release()

        // 清理设备连接
        onDeviceDisconnected()

        // 清理临时文件
        try {
            // listFiles returns null when the path is not a readable directory, and then nothing
            // is deleted. Each delete result is ignored.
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

    companion object
}
