/*
 * Runs initialization as a suspend sequence: start the HTTP server, wait, read the rootfs version
 * from the device, then apply it on the main thread.
 */
package com.velritra.run.intelligence.yyota.wallpaperupgrade

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// 异步初始化：启动服务器后获取设备版本，再回到主线程处理
class InitializeWallpaperUpgradeStart(private val activity: WallpaperUpdateActivity) {
    suspend fun run() {
        activity.logInfo("${activity.initServerLogPrefix} 开始启动 HTTP 服务器...")
        activity.startHttpServerInternal()

        // Gives the server half a second to come up before the device is queried.
        delay(500)

        activity.logInfo("开始连接设备获取版本...")
        val rootfsVersion = activity.getRootfsVersionFromOTA()

        // Switches to Dispatchers.Main only for applying the version, whatever dispatcher run was
        // called on.
        withContext(Dispatchers.Main) {
            activity.applyRootfsVersion(rootfsVersion)
        }
    }
}
