/*
 * Sends 70 percent with a device-verifying message; nothing happens while listener is null.
 */
package com.velritra.run.intelligence.yyota.wallpaperupgrade

fun WallpaperService.reportCrcCheckProgress70() {
    listener?.onProgress(70, "设备校验壁纸中...")
}
