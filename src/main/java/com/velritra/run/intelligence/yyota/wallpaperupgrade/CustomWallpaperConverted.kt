/*
 * Completes a successful custom wallpaper conversion. It logs the output path, sets progress to
 * 100 and records the file as the selected wallpaper under its path, file object and name. It also
 * shows the path, enables the start button and confirms with a toast.
 */
package com.velritra.run.intelligence.yyota.wallpaperupgrade

import android.view.View
import android.widget.Toast
import java.io.File

internal suspend fun WallpaperUpdateActivity.onCustomWallpaperConverted(outputFile: File): Boolean {
    logInfo("图片转换成功：${outputFile.absolutePath}")
    updateUpgradeProgress(100, "壁纸处理完成")
    selectedWallpaperFilePath = outputFile.absolutePath
    convertedWallpaperFile = outputFile
    currentWallpaperFileName = outputFile.name
    binding.tvSelectedFile.text = outputFile.absolutePath
    binding.btnStart.isEnabled = true
    Toast.makeText(this, "自定义壁纸已转换并选择", Toast.LENGTH_LONG).show()
    // The result is whatever postDelayed returns. The 2000 ms delay keeps the finished progress
    // visible before it is hidden and isConverting is cleared.
    return handler.postDelayed({
        hideUpgradeProgress()
        binding.progressBar.visibility = View.GONE
        isConverting = false
    }, 2000)
}
