/*
 * Writes an informational log line saying that the image is being copied.
 */
package com.velritra.run.intelligence.yyota.wallpaperupgrade

private suspend fun WallpaperUpdateActivity.logCopyingImage() {
    logInfo("正在复制图片...")
}
