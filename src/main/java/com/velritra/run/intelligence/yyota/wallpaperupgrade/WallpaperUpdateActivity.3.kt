package com.velritra.run.intelligence.yyota.wallpaperupgrade

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.velritra.run.intelligence.databinding.ActivityWallpaperUpdateBinding
import com.velritra.run.intelligence.yyota.HttpServerService
import com.velritra.run.intelligence.yyota.OTAService
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WallpaperUpdateActivity : AppCompatActivity() {
    companion object {
        private const val KEY_ROOTFS_VERSION = "rootfs_version"
        private const val KEY_SCREEN_SIZE = "screen_size"

        private const val SERVER_PORT = 8888
    }

    internal lateinit var binding: ActivityWallpaperUpdateBinding
    private val manualServerLogPrefix: String
    internal val initServerLogPrefix: String
    private var otaService: OTAService? = null

    private var serverIpAddress: String? = null
    private var serverPort: Int = 0

    private lateinit var serverFilesDir: File

    internal var selectedWallpaperFilePath: String? = null
    internal var currentWallpaperFileName: String? = null

    private var cachedRootfsVersion: String? = null
    internal var cachedScreenSize: String? = null

    private fun scanAssetsDirectory(assetsDir: String): List<String> {
        return try {
            val files = assets.list(assetsDir) ?: emptyArray()
            // The extension check ignores case, so ".JPG" matches. Sorting fixes which file is
            // first and selected by default.
            val imageFiles = files.toList()
                .filter { fileName ->
                    fileName.endsWith(".jpg", true) ||
                    fileName.endsWith(".png", true) ||
                    fileName.endsWith(".jpeg", true)
                }
                .sorted()
            logInfo("扫描目录 $assetsDir，找到 ${imageFiles.size} 个图片文件")
            imageFiles
        } catch (e: Exception) {
            logError("扫描 assets 目录失败：${e.message}")
            emptyList()
        }
    }

    private fun loadScannedWallpapers(wallpaperFiles: List<String>, screenSize: String) {
        // Clearing first keeps a reload from appending duplicate items.
        binding.localWallpaperList.removeAllViews()

        updateVersionDisplay(screenSize)

        wallpaperFiles.forEachIndexed { index, fileName ->
            val assetPath = "img_${screenSize}_size/$fileName"
            // substringBefore keeps text before the first dot, so "a.b.jpg" is shown as "a".
            val view = createWallpaperItem(
                name = fileName.substringBefore("."),
                url = null,
                resId = null,
                filePath = assetPath
            )

            // The first wallpaper is selected by default
            if (index == 0) {
                // Only index 0 is clicked, so an empty list leaves nothing selected.
                view.tag = true
                view.performClick()
            } else {
                view.tag = false
            }

            binding.localWallpaperList.addView(view)
        }

        logInfo("已加载 ${screenSize} 寸壁纸，共 ${wallpaperFiles.size} 个")
    }

    private fun updateVersionDisplay(screenSize: String) {
        val versionText = cachedRootfsVersion?.let { "$it | ${screenSize}寸" }
            ?: "未获取 | ${screenSize}寸"

        binding.tvRootfsVersion.text = "版本：$versionText"
    }

    internal fun startHttpServerInternal() {
        try {
            serverFilesDir = File(filesDir, "server_files")
            serverFilesDir.mkdirs()

            // Copy a bundled sample wallpaper so the server has a file to serve
            val defaultWallpaperPath = "img_5_size/background_00.jpg"
            // The asset is first copied to a plain file because selectedWallpaperFilePath must
            // point at a real file for startHttpServerForUpgrade.
            val assetFile = File(filesDir, "sample_wallpaper.jpg")
            assets.open(defaultWallpaperPath).use { input ->
                FileOutputStream(assetFile).use { output ->
                    input.copyTo(output)
                }
            }

            selectedWallpaperFilePath = assetFile.absolutePath
            // The served name is always "wallpaper.jpg" on this path, whatever the asset was
            // called.
            currentWallpaperFileName = "wallpaper.jpg"

            val targetFile = File(serverFilesDir, currentWallpaperFileName!!)
            // Overwrite lets repeated starts replace the previous copy instead of throwing.
            assetFile.copyTo(targetFile, overwrite = true)

            serverIpAddress = HttpServerService.getLocalIpAddress()
            serverPort = 8888

            val startIntent = Intent(this, HttpServerService::class.java).apply {
                action = "com.ikotek.core.action.START_SERVER"
                putExtra("file_path", targetFile.absolutePath)
                putExtra("file_name", currentWallpaperFileName)
                putExtra("server_source", "init")
            }
            startService(startIntent)
            logInfo("$initServerLogPrefix HTTP 服务器启动中...")
        } catch (e: Exception) {
            logError("$initServerLogPrefix 启动 HTTP 服务器失败：${e.message}")
        }
    }

    private fun startHttpServerForUpgrade() {
        try {
            // Nothing is started unless a path is set and the file exists on disk.
            if (selectedWallpaperFilePath.isNullOrEmpty()) {
                logError("壁纸文件路径为空，无法启动服务器")
                return
            }

            serverFilesDir = File(filesDir, "server_files")
            serverFilesDir.mkdirs()

            val wallpaperFile = File(selectedWallpaperFilePath!!)
            if (!wallpaperFile.exists()) {
                logError("壁纸文件不存在：${wallpaperFile.absolutePath}")
                return
            }

            currentWallpaperFileName = wallpaperFile.name

            // The served copy keeps the source file's name, and an earlier copy with that name is
            // replaced.
            val targetFile = File(serverFilesDir, currentWallpaperFileName!!)
            wallpaperFile.copyTo(targetFile, overwrite = true)

            serverIpAddress = HttpServerService.getLocalIpAddress()
            serverPort = 8888

            val startIntent = Intent(this, HttpServerService::class.java).apply {
                action = "com.ikotek.core.action.START_SERVER"
                putExtra("file_path", targetFile.absolutePath)
                putExtra("file_name", currentWallpaperFileName)
                putExtra("server_source", "manual")
            }
            startService(startIntent)
            logInfo("$manualServerLogPrefix HTTP 服务器已启动，准备进行壁纸升级")
        } catch (e: Exception) {
            logError("$manualServerLogPrefix 启动 HTTP 服务器失败：${e.message}")
        }
    }

    /**
     * The screen size is read only when a version is cached. A missing size key leaves
     * cachedScreenSize at its previous value.
     */
    internal fun loadCachedVersion(): String? {
        val cachedVersion = getPrefs().getString(KEY_ROOTFS_VERSION, null)
        if (cachedVersion != null) {
            cachedRootfsVersion = cachedVersion
            val cachedSize = getPrefs().getString(KEY_SCREEN_SIZE, null)
            if (cachedSize != null) {
                cachedScreenSize = cachedSize
            }
        }
        return cachedVersion
    }

    /**
     * The persisted screen size is derived from the version, so both keys stay consistent.
     */
    internal fun cacheVersion(version: String) {
        val screenSize = inferScreenSizeFromRootfs(version)

        getPrefs().edit().apply {
            putString(KEY_ROOTFS_VERSION, version)
            putString(KEY_SCREEN_SIZE, screenSize)
            apply()
        }

        // Only the version field is assigned here; cachedScreenSize takes the persisted size when
        // loadCachedVersion runs.
        cachedRootfsVersion = version
    }

    /**
     * Both keys are removed together so a size is never left without its version.
     */
    private fun clearCachedVersion() {
        getPrefs().edit().apply {
            remove(KEY_ROOTFS_VERSION)
            remove(KEY_SCREEN_SIZE)
            apply()
        }

        cachedRootfsVersion = null
        cachedScreenSize = null
        logInfo("已清除缓存的版本信息")
    }

    /**
     * Runs on the IO dispatcher. Returns null when the device IP is empty, the connection fails,
     * or any exception occurs.
     */
    internal suspend fun getRootfsVersionFromOTA(): String? = withContext(Dispatchers.IO) {
        try {
            val deviceIp = getTargetDeviceIp()

            if (deviceIp.isEmpty()) {
                logError("无法获取设备 IP 地址")
                return@withContext null
            }

            logInfo("开始连接设备：$deviceIp:$SERVER_PORT")

            // The OTAService instance and its connection are kept across calls; connect is only
            // attempted when the existing one reports it is not connected.
            if (otaService == null) {
                otaService = OTAService()
                logInfo("OTAService 实例已创建")
            }

            val isConnected = otaService!!.isConnected()
            if (!isConnected) {
                val connected = otaService?.connect(deviceIp, SERVER_PORT) ?: false
                if (!connected) {
                    logError("连接设备失败：$deviceIp:$SERVER_PORT")
                    return@withContext null
                }
                logInfo("设备连接成功")
            } else {
                logInfo("使用已有的 OTAService 连接")
            }

            logInfo("开始获取 rootfs 版本...")
            val version = otaService?.getDeviceVersion()

            if (version != null) {
                logInfo("成功获取 rootfs 版本：$version")
            } else {
                logWarning("获取 rootfs 版本失败")
            }

            version
        } catch (e: Exception) {
            logError("OTAService 获取版本失败：${e.message}")
            e.printStackTrace()
            null
        }
    }

    /**
     * Markers are tested in order, so the 7-inch group wins over "563": "TLK_563" gives "7". Any
     * version matching nothing falls back to "5" with a warning, so the result is never empty.
     */
    internal fun inferScreenSizeFromRootfs(rootfsVersion: String): String {
        return when {
            rootfsVersion.contains("TLK", ignoreCase = true) ||
            rootfsVersion.contains("TLY", ignoreCase = true) ||
            rootfsVersion.contains("TLC", ignoreCase = true) ||
            rootfsVersion.contains("577", ignoreCase = true) ||
            rootfsVersion.contains("579", ignoreCase = true) ||
            rootfsVersion.contains("567", ignoreCase = true) ||
            rootfsVersion.contains("7inch", ignoreCase = true) ||
            rootfsVersion.contains("7_size", ignoreCase = true) -> "7"

            rootfsVersion.contains("563", ignoreCase = true) ||
            rootfsVersion.contains("5inch", ignoreCase = true) ||
            rootfsVersion.contains("5_size", ignoreCase = true) -> "5"

            else -> {
                logWarning("无法从 rootfs 版本推断尺寸，使用默认尺寸 5")
                "5"
            }
        }
    }
}
