/*
 * Resolves the rootfs version, using the activity's cached value when present and otherwise
 * querying the device, then applies a wallpaper for that version.
 */
package com.velritra.run.intelligence.yyota.wallpaperupgrade

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RootfsVersionLoader(private val activity: WallpaperUpdateActivity) {
    
    suspend fun load() {
        val rootfsVersion: String? = activity.loadCachedVersion()
        val cachedVersion = rootfsVersion
        // A cache hit skips the device query, and only a non-null version from the query is
        // cached, so a failed lookup is retried on the next load.
        val finalVersion = if (cachedVersion != null) {
            activity.logInfo("使用缓存的 rootfs 版本：${cachedVersion}")
            cachedVersion
        } else {
            activity.logInfo("缓存不存在，开始连接设备获取版本...")
            val version = activity.getRootfsVersionFromOTA()
            if (version != null) {
                activity.cacheVersion(version)
                activity.logInfo("版本已缓存：${version}")
            }
            version
        }
        
        // The applier runs on the main dispatcher even when finalVersion is null, in which case it
        // loads the default wallpaper.
        withContext(Dispatchers.Main) {
            RootfsWallpaperApplier(finalVersion, activity).execute()
        }
    }
}
