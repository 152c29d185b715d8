package com.velritra.run.intelligence.yyota.wallpaperupgrade

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.OpenableColumns
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.velritra.run.intelligence.yyota.R
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WallpaperUpdateActivity : AppCompatActivity() {

    // 传输服务器信息
    private lateinit var wallpaperService: WallpaperService
    /**
     * The handler is bound to the main looper, so delayed hides run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    // 传输服务器状态
    private var serverIpAddress: String? = null
    private var serverPort: Int = 0

    /**
     * Coroutines start on the main thread, so blocking work must switch dispatchers explicitly.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)
    private var isConverting = false // 标记是否正在转换

    // 处理自定义壁纸选择
    private fun handleCustomWallpaperSelection(uri: Uri) {
        if (isConverting) {
            Toast.makeText(this, "正在转换图片，请稍候", Toast.LENGTH_SHORT).show()
            return
        }

        coroutineScope.launch {
            try {
                // 重置转换相关UI状态
                withContext(Dispatchers.Main) {
                    // Both the copy and upgrade panels are reset first, so state left by an
                    // earlier run never shows during this one.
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
                    // The copy phase disables its own button and switches to the left-style
                    // drawables while the URI is being copied.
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
                // A null image info means the file could not be read as an image, so the pipeline
                // stops before any conversion UI is shown.
                if (imageInfo == null) {
                    throw IOException("无法读取图片信息")
                }
                logInfo("原始图片信息：$imageInfo")

                withContext(Dispatchers.Main) {
                }

                // 更新进度
                withContext(Dispatchers.Main) {
                    // The copy panel goes back to idle and the upgrade panel switches to
                    // converting. INVISIBLE hides the status text but keeps its layout space.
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

                // The millisecond timestamp gives each conversion its own file name in the shared
                // cache directory.
                val outputFile =
                    File(convertedDir, "custom_wallpaper_${System.currentTimeMillis()}.jpg")

                // 在IO线程中执行转换
                val convertSuccess = withContext(Dispatchers.IO) {
                    // Decoding and re-encoding block on file I/O, so the conversion runs on the IO
                    // dispatcher and the result is handed back to the main coroutine.
                    convertImageFile(tempFile, outputFile)
                }

                if (convertSuccess) {
                    // 应用转换后的图片
                    withContext(Dispatchers.Main) {
                        // The converted wallpaper is applied only when conversion reported
                        // success. Otherwise the throw below sends control to the catch block.
                        applyConvertedWallpaper(outputFile)
                    }
                } else {
                    throw IOException("图片格式转换失败")
                }

            } catch (e: Exception) {
                // Every failure ends here: an unreadable URI, missing image info, or a failed
                // conversion. Both buttons are re-enabled and the status reports failure at 100.
                withContext(Dispatchers.Main) {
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
        // Any exception gives null, which the caller turns into an IOException and routes to its
        // failure path.
        return try {
            // 创建临时目录
            val tempDir = File(cacheDir, "temp_wallpapers")
            if (!tempDir.exists()) {
                tempDir.mkdirs()
            }

            // 获取文件名
            val fileName = contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                // An empty cursor falls back to a timestamped name. A null cursor gets the same
                // fallback from the outer elvis.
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
        logInfo("服务器状态检查通过：${serverIpAddress}:${serverPort}")
        connectToDevice()
    }

    private fun stopWallpaperSetting() {
        // The service is disconnected before the progress UI is hidden and the cancellation is
        // announced.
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

        val targetIp = getTargetDeviceIp()
        // An empty target means the server address was missing or malformed. No connection is
        // tried, and the message is cleared after 3 seconds.
        if (targetIp.isEmpty()) {
            updateUpgradeProgress(0, "无法确定设备 IP 网段")
            Toast.makeText(this, "无法确定设备 IP 网段", Toast.LENGTH_LONG).show()
            handler.postDelayed({ hideUpgradeProgress() }, 3000)
            return
        }
        // The device is always contacted on this fixed port.
        val targetPort = 8888
        logInfo("开始连接仪表设备：$targetIp:$targetPort")
        coroutineScope.launch {
            try {
                // Progress state is reset before each connection attempt, including a retry after
                // a failed one.
                wallpaperService.resetProgressState()
                val success = wallpaperService.connect(targetIp, targetPort)
                withContext(Dispatchers.Main) {
                    if (success) {
                        // A successful connection sets only 10, leaving the rest of the bar for
                        // later stages.
                        updateUpgradeProgress(10, "设备连接成功")
                        logInfo("设备连接成功：$targetIp:$targetPort")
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
                // A thrown error gets the same UI handling as a refused connection, with the
                // message included.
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
        // Only the count of dot-separated parts is checked. For example, "a.b.c.d" still yields
        // "a.b.c.1".
        return if (!serverIpAddress.isNullOrEmpty()) {
            try {
                val parts = serverIpAddress!!.split(".")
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

}
