/*
 * Marks the download as 100% done and logs the downloaded file's absolute path.
 */
package com.velritra.run.intelligence.yyota.wallpaperupgrade

import java.io.File

// 文件下载完成
suspend fun reportDownloadComplete(activity: WallpaperUpdateActivity, file: File) {
    activity.updateDownloadProgress(100, "下载完成")
    activity.logInfo("下载完成：${file.absolutePath}")
}
