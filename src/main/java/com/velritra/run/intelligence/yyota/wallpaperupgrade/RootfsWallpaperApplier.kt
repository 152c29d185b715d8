/*
 * Picks a wallpaper from a rootfs version: a known version gives an inferred screen size whose
 * wallpaper is loaded, and a null version loads the default.
 */
package com.velritra.run.intelligence.yyota.wallpaperupgrade

class RootfsWallpaperApplier(private val rootfsVersion: String?, private val activity: WallpaperUpdateActivity) {
    
    fun execute() {
        if (rootfsVersion != null) {
            val screenSize = activity.inferScreenSizeFromRootfs(rootfsVersion)
            // Both size fields get the same inferred value.
            activity.currentScreenSize = screenSize
            activity.cachedScreenSize = screenSize
            activity.logInfo("推断出屏幕尺寸：${screenSize}")

            activity.loadWallpaperBySize(screenSize)
        } else {
            activity.logWarning("无法获取 rootfs 版本，加载默认壁纸")

            activity.loadDefaultWallpaper()
        }
    }
}
