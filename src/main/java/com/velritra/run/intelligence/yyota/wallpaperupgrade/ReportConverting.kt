/*
 * Sets download progress to 10% while the format conversion runs.
 */
package com.velritra.run.intelligence.yyota.wallpaperupgrade

// 报告正在转换格式
suspend fun reportConverting(activity: WallpaperUpdateActivity) {
    activity.updateDownloadProgress(10, "正在转换为仪表支持的格式...")
}
