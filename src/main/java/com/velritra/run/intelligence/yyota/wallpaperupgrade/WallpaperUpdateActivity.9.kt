package com.velritra.run.intelligence.yyota.wallpaperupgrade

import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.velritra.run.intelligence.databinding.ActivityWallpaperUpdateBinding
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class WallpaperUpdateActivity : AppCompatActivity() {
    private lateinit var binding: ActivityWallpaperUpdateBinding
    private lateinit var wallpaperService: WallpaperService
    
    private val logList = mutableListOf<String>()
    private var isLogExpanded = false
    private var isUpgrading = false
    
    companion object {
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
        isLogExpanded = !isLogExpanded
        
        if (isLogExpanded) {
            // 展开：设置高度为屏幕高度的1/2
            val layoutParams = binding.logScrollView.layoutParams
            val screenHeight = resources.displayMetrics.heightPixels
            // Expanded height is half the screen, e.g. 2400 px tall gives 1200 px.
            layoutParams.height = screenHeight / 2
            binding.logScrollView.layoutParams = layoutParams
            binding.ivLogExpand.setImageResource(android.R.drawable.arrow_up_float)
        } else {
            // 收缩：恢复默认高度
            val layoutParams = binding.logScrollView.layoutParams
            // Collapsed height is 200 raw pixels, not dp, so it looks smaller on denser screens.
            layoutParams.height = 200
            binding.logScrollView.layoutParams = layoutParams
            binding.ivLogExpand.setImageResource(android.R.drawable.arrow_down_float)
        }
        
        // 刷新布局
        binding.logScrollView.requestLayout()
    }
    
    
    private fun exportLog() {
        // With an empty log no file is created and no share sheet opens.
        if (logList.isEmpty()) {
            Toast.makeText(this, "没有日志可导出", Toast.LENGTH_SHORT).show()
            return
        }
        
        try {
            // 创建日志文件
            val logDir = File(getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "WallpaperUpgrade")
            logDir.mkdirs()
            
            // Names are unique only to the second, so two exports within the same second write to
            // the same file.
            val timestamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
            val logFile = File(logDir, "wallpaper_$timestamp.log")
            
            // 写入日志内容
            logFile.writeText(logList.joinToString("\n"))
            
            // 分享文件
            val uri = androidx.core.content.FileProvider.getUriForFile(
                this,
                "${packageName}.fileprovider",
                logFile
            )
            
            val shareIntent = android.content.Intent(android.content.Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(android.content.Intent.EXTRA_STREAM, uri)
                // Without this grant the receiving app cannot open the content URI produced by
                // FileProvider.
                addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            
            startActivity(android.content.Intent.createChooser(shareIntent, "导出日志"))
            // Shown as soon as the chooser opens, whether or not the user shares.
            Toast.makeText(this, "日志已导出到：${logFile.absolutePath}", Toast.LENGTH_LONG).show()
            
        } catch (e: Exception) {
            logError("导出日志失败：${e.message}")
            Toast.makeText(this, "导出失败：${e.message}", Toast.LENGTH_SHORT).show()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (isUpgrading) {
            // 升级中，提示用户确认
            android.app.AlertDialog.Builder(this)
                .setTitle("升级进行中")
                .setMessage("壁纸正在升级过程中，确定要退出吗？退出可能导致升级失败。")
                .setPositiveButton("确定") { _, _ ->
                    wallpaperService.disconnect()
                    // Cleared before calling super, so if this back press does not close the
                    // screen, the next one skips the prompt.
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
