/*
 * Handles the end of wallpaper conversion. On success it stores the output path and file name on
 * the activity, updates the selection label and enables the start button. On failure it only logs
 * and shows a toast.
 */
package com.velritra.run.intelligence.yyota.wallpaperupgrade

import android.view.View
import android.widget.Toast
import java.io.File

class ProcessDefaultWallpaperFinished(private val  convertSuccess : Boolean, private val activity: WallpaperUpdateActivity, private val outputFile: File, private val name: String) {
    fun run() : Boolean {
        if (convertSuccess) {
            activity.logInfo("壁纸处理成功：${outputFile.absolutePath}")
            activity.updateUpgradeProgress(100, "壁纸处理完成")

            activity.selectedWallpaperFilePath = outputFile.absolutePath
            activity.currentWallpaperFileName = outputFile.name

            activity.binding.tvSelectedFile.text = "已选择：$name (${outputFile.name})"

            activity.binding.btnStart.isEnabled = true

            Toast.makeText(activity, "壁纸已转换为仪表格式", Toast.LENGTH_SHORT).show()
            activity.logInfo("壁纸已准备就绪，请手动启动服务器后进行升级")
        } else {
            activity.logError("壁纸处理失败")
            Toast.makeText(activity, "壁纸处理失败", Toast.LENGTH_LONG).show()
        }

        // Either way the progress UI is hidden two seconds later. The returned value is the result
        // of postDelayed, true when the runnable was queued.
        return activity.handler.postDelayed({
            activity.hideUpgradeProgress()
            activity.binding.progressBar.visibility = View.GONE
        }, 2000)
    }
}
