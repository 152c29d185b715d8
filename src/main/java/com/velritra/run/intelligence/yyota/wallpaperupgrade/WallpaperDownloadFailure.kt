/*
 * Reports a failed download by resetting progress, showing and logging the exception message, and
 * hiding the progress view two seconds later.
 */
package com.velritra.run.intelligence.yyota.wallpaperupgrade

import android.widget.Toast

class WallpaperDownloadFailure(private val activity: WallpaperUpdateActivity, private val e: Exception) {
    
    fun execute(): Boolean {
        activity.updateDownloadProgress(0, "下载失败")
        Toast.makeText(activity, "下载失败：${e.message}", Toast.LENGTH_LONG).show()
        activity.logError("下载失败：${e.message}")
        e.printStackTrace()
        val handler = activity.handler

        // Returns postDelayed's result, which is true when the hide task was queued, not whether
        // anything succeeded.
        return handler.postDelayed({
            activity.hideDownloadProgress()
        }, 2000)
    }
}
