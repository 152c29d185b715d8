/*
 * Marks the start of wallpaper processing by setting progress to 0 with the file name and showing
 * the progress bar.
 */
package com.velritra.run.intelligence.yyota.wallpaperupgrade

import android.view.View

// 显示壁纸处理进度
class ProcessDefaultWallpaperStarted(private val activity: WallpaperUpdateActivity, private val name: String) {
    fun run() {
        activity.updateUpgradeProgress(0, "正在处理壁纸：$name")
        activity.binding.progressBar.visibility = View.VISIBLE
    }
}
