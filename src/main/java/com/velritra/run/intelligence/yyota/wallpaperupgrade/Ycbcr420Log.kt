/*
 * Logs an informational message that the YCbCr 4:2:0 conversion is starting.
 */
package com.velritra.run.intelligence.yyota.wallpaperupgrade

private suspend fun WallpaperUpdateActivity.logYcbcr420Conversion() {
    logInfo("正在转换为 YCbCr 4:2:0 格式...")
}
