/*
 * Recovers from a failed upgrade initialization by tearing down the connection, showing the
 * exception message in a long toast, then rescanning wallpapers.
 */
package com.velritra.run.intelligence.yyota.wallpaperupgrade

import android.widget.Toast

// 异常处理
class InitializeWallpaperUpgradeFailure(private val activity: WallpaperUpdateActivity, private val e: Exception) {
    fun run() {
        activity.cleanupInitializationConnection("初始化异常，已停止服务器并断开连接")
        Toast.makeText(activity, "初始化失败：${e.message}", Toast.LENGTH_LONG).show()
        activity.scanAndLoadWallpapers("5")
    }
}
