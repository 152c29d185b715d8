/*
 * Acts on the rootfs version fetched during initialization. A non-null version is cached and used
 * to infer a screen size, which is stored in both currentScreenSize and cachedScreenSize. The
 * initialization connection is cleaned up before wallpapers for that size are scanned.
 */
package com.velritra.run.intelligence.yyota.wallpaperupgrade

internal suspend fun WallpaperUpdateActivity.applyRootfsVersion(rootfsVersion: String?) {
    if (rootfsVersion != null) {
        cacheVersion(rootfsVersion)
        logInfo("版本已缓存：$rootfsVersion")
        val screenSize = inferScreenSizeFromRootfs(rootfsVersion)
        currentScreenSize = screenSize
        cachedScreenSize = screenSize
        logInfo("推断出屏幕尺寸：$screenSize")
        cleanupInitializationConnection("已停止服务器并断开连接，等待加载壁纸列表")
        logInfo("$initServerLogPrefix 已停止服务器并断开连接，等待加载壁纸列表")
        scanAndLoadWallpapers(screenSize)
    } else {
        cleanupInitializationConnection("初始化获取 rootfs 版本失败，已停止服务器并断开连接")
        logWarning("无法获取 rootfs 版本，加载默认壁纸")
        // Without a version, neither screen size field is set, and wallpapers are scanned for the
        // literal size "5".
        scanAndLoadWallpapers("5")
    }
}
