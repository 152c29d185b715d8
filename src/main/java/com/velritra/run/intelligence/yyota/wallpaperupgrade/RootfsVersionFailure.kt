/*
 * Reports a failed version lookup with a toast carrying the exception message, then falls back to
 * loading the default wallpaper.
 */
package com.velritra.run.intelligence.yyota.wallpaperupgrade

import android.widget.Toast

internal suspend fun WallpaperUpdateActivity.showRootfsVersionFailure(e: Exception) {
    Toast.makeText(this, "获取版本失败：${e.message}", Toast.LENGTH_LONG).show()
    loadDefaultWallpaper()
}
