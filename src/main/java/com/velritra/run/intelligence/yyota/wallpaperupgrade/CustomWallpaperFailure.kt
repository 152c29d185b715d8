/*
 * Handles a failed custom wallpaper conversion. It logs the exception message and shows it in a
 * toast, then hides the progress UI and clears isConverting, undoing what markConvertingStarted
 * set.
 */
package com.velritra.run.intelligence.yyota.wallpaperupgrade

import android.view.View
import android.widget.Toast

private suspend fun WallpaperUpdateActivity.onCustomWallpaperFailed(e: Exception) {
    logError("处理自定义壁纸失败：${e.message}")
    Toast.makeText(this, "处理失败：${e.message}", Toast.LENGTH_LONG).show()
    hideUpgradeProgress()
    binding.progressBar.visibility = View.GONE
    isConverting = false
}
