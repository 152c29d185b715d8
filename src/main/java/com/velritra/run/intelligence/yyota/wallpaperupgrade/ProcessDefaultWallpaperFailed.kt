/*
 * Reports a wallpaper processing exception by logging it, showing a long toast, and hiding both
 * the upgrade progress and the progress bar.
 */
package com.velritra.run.intelligence.yyota.wallpaperupgrade

import android.view.View
import android.widget.Toast

class ProcessDefaultWallpaperFailed(private val activity: WallpaperUpdateActivity, private val e: Exception) {
    fun run() {
        activity.logError("处理壁纸失败：${e.message}")
        Toast.makeText(activity, "处理失败：${e.message}", Toast.LENGTH_LONG).show()
        activity.hideUpgradeProgress()
        activity.binding.progressBar.visibility = View.GONE
    }
}
