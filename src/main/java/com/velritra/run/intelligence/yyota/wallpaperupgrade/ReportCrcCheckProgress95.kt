/*
 * Sends 95 percent with a device-flashing message; a null listener makes this a no-op.
 */
package com.velritra.run.intelligence.yyota.wallpaperupgrade

fun WallpaperService.reportCrcCheckProgress95() {
    listener?.onProgress(95, "设备刷写壁纸中...")
}
