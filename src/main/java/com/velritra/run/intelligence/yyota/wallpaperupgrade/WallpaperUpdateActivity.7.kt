package com.velritra.run.intelligence.yyota.wallpaperupgrade

import android.app.AlertDialog
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import java.io.File
import java.io.FileInputStream
import java.util.Locale
import java.util.zip.CRC32
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WallpaperUpdateActivity : AppCompatActivity() {

    private lateinit var wallpaperService: WallpaperService
    private val coroutineScope = CoroutineScope(Dispatchers.Main)

    private var selectedWallpaperFilePath: String? = null
    private var currentWallpaperFileName: String? = null
    private var isServerRunning = false
    private var isUpgrading = false
    private var serverPort = 8888
    private var serverIpAddress: String? = null

    private val handler = Handler(Looper.getMainLooper())

    private fun startUpgradeProcess() {
        isUpgrading = true
        
        // 保持屏幕常亮
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        
        // 设置进度监听器
        wallpaperService.setOnProgressListener(object : BaseService.OnProgressListener {
            override fun onProgress(progress: Int, message: String) {
                // Listener callbacks may arrive off the main thread; window flags and views are
                // touched only on the UI thread.
                runOnUiThread {
                    updateUpgradeProgress(progress, message)
                }
            }
            
            override fun onComplete(success: Boolean, message: String) {
                runOnUiThread {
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
                            // Rechecked when the delay fires, because the server may already have
                            // been stopped.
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
            // Steps run in this fixed order. Any step returning false throws, which skips all
            // later steps and lands in the catch block.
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
                // Header-only decode: fills outWidth and outHeight without allocating pixels, and
                // decodeFile returns null here. An unreadable image leaves both at -1.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeFile(file.absolutePath, options)
                val width = options.outWidth
                val height = options.outHeight
                // Locale.ROOT keeps the lowercasing locale-independent, so "PNG" or "JPEG" still
                // match below.
                val fileFormat = file.extension.lowercase(Locale.ROOT)
                // Format codes sent to the device: jpg/jpeg is 1, png is 2, any other extension is
                // 0.
                val format = when (fileFormat) {
                    "jpg", "jpeg" -> 1
                    "png" -> 2
                    else -> 0
                }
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
                // With port 8888 and file name a.png, the URL ends in ":8888/a.png".
                val fileUrl = "http://$serverIpAddress:$serverPort/$currentWallpaperFileName"
                val urlResult = wallpaperService.sendFileUrl(fileUrl)
                if (!urlResult) {
                    throw Exception("发送下载地址失败")
                }
                
                // 5. 等待设备下载完成
                val downloadResult = wallpaperService.waitForDownloadComplete()
                if (!downloadResult) {
                    throw Exception("仪表下载失败")
                }
                
                // 6. CRC 校验
                val crc = calculateCRC(file)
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
                // The scope uses Dispatchers.Main, so UI calls here need no runOnUiThread.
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
        val crc = CRC32()
        FileInputStream(file).use { fis ->
            val buffer = ByteArray(8192)
            var bytesRead: Int
            // read returns -1 at end of file. Only bytesRead bytes are fed in, since the last
            // chunk may be shorter than the buffer.
            while (fis.read(buffer).also { bytesRead = it } != -1) {
                crc.update(buffer, 0, bytesRead)
            }
        }
        // Unsigned 32-bit value held in a Long, 0 to 0xFFFFFFFF. An empty file gives 0.
        return crc.value
    }
}
