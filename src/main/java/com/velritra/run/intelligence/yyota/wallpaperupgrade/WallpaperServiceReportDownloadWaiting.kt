/*
 * Sends a fixed 55% progress update with a message, if a listener is set.
 */
package com.velritra.run.intelligence.yyota.wallpaperupgrade

fun WallpaperService.reportDownloadWaiting() {
    listener?.onProgress(55, "设备下载壁纸中...")
}
