package com.velritra.run.intelligence.yyota

import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OTAUpdateActivity : AppCompatActivity() {

    private val Tag = OTAUpdateActivity::class.java.simpleName

    private lateinit var otaService: OTAService
    private lateinit var filePickerLauncher: ActivityResultLauncher<Intent>
    /**
     * Every coroutine launched from this scope runs off the main thread.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO)
    private val handler = Handler(Looper.getMainLooper())
    private var isUpgrading = false
    private var isDownloading = false
    private var isScrollingToTop = false

    // UI 组件
    private lateinit var tvDeviceInfo: TextView
    private lateinit var tvStatus: TextView
    private lateinit var progressBar: ProgressBar
    private lateinit var etOtaUrl: EditText
    private lateinit var tvSelectedFile: TextView
    private lateinit var rbLocalMode: RadioButton
    private lateinit var rootScrollView: ScrollView

    // OTA文件路径
    private var selectedOtaFilePath: String? = null

    /**
     * 获取Rootfs版本信息
     */
    private fun getDeviceVersion() {
        coroutineScope.launch {
            try {
                tvDeviceInfo.text = "正在获取Rootfs版本..."
                val version = otaService.getDeviceVersion()

                // 已在主线程时直接执行，否则投递到主线程
                val updateUi = Runnable {
                    // A null version is reported as a failure, the same as an exception.
                    if (version != null) {
                        tvDeviceInfo.text = "Rootfs版本: $version\n" +
                                "更新时间: ${SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(Date())}"
                        Toast.makeText(this@OTAUpdateActivity, "Rootfs版本获取成功", Toast.LENGTH_SHORT).show()
                    } else {
                        tvDeviceInfo.text = "获取Rootfs版本失败"
                        Toast.makeText(this@OTAUpdateActivity, "获取Rootfs版本失败", Toast.LENGTH_SHORT).show()
                    }
                }
                // Inside the Dispatchers.IO scope this check does not match the main looper, so
                // the Runnable is posted through handler rather than run inline.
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
        // A finished download overwrites selectedOtaFilePath, so picking a file is refused while
        // either operation runs.
        if (isUpgrading || isDownloading) {
            Toast.makeText(this, "操作进行中，请先停止", Toast.LENGTH_SHORT).show()
            return
        }

        // 使用系统文件选择器
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "*/*" // 允许所有文件类型
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
            }
        }

        // launch throws ActivityNotFoundException when no app handles ACTION_OPEN_DOCUMENT.
        try {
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
        if (isDownloading || isUpgrading) {
            Toast.makeText(this, "操作进行中，请稍后", Toast.LENGTH_SHORT).show()
            return
        }

        // After trimming, input made only of whitespace counts as empty.
        val otaUrl = etOtaUrl.text.toString().trim()

        if (otaUrl.isEmpty()) {
            Toast.makeText(this, "请输入OTA文件地址", Toast.LENGTH_SHORT).show()
            return
        }

        // The flag is set on the calling thread before launching, so a second tap is rejected by
        // the guard above even before the coroutine starts.
        isDownloading = true
        updateButtons()
        progressBar.progress = 0
        // With max at 100, progress reads as a percentage, and completion sets it to 100.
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

                // A null path means the download failed without throwing; selectedOtaFilePath is
                // replaced only on success.
                if (downloadedFilePath != null) {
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
                        // The scroll waits 300 ms, and isScrollingToTop is cleared 500 ms after
                        // that, so the flag stays true for about 800 ms after a successful
                        // download.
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
                // This runs on success, on a null result and on an exception, so the download flag
                // is always released.
                isDownloading = false
                updateButtons()
            }
        }
    }
}
