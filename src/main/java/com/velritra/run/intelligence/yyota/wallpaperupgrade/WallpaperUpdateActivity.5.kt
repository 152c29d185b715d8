package com.velritra.run.intelligence.yyota.wallpaperupgrade

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.velritra.run.intelligence.databinding.ActivityWallpaperUpdateBinding
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 壁纸升级Activity
 */
class WallpaperUpdateActivity : AppCompatActivity() {

    lateinit var binding: ActivityWallpaperUpdateBinding
    /**
     * Launched work starts on the main thread, so file and network work must switch to
     * Dispatchers.IO.
     */
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main)

    /**
     * 处理默认壁纸：转换文件并完成流程
     */
    private fun processDefaultWallpaper(inputFile: File, name: String) {
        coroutineScope.launch {
            try {
                withContext(Dispatchers.Main) {
                    prepareDefaultWallpaper(name)
                }

                val outputDirectory = File(cacheDir, "converted_wallpapers")
                if (!outputDirectory.exists()) {
                    outputDirectory.mkdirs()
                }
                // The millisecond timestamp keeps repeated conversions of the same name from
                // overwriting earlier output files.
                val outputFile = File(outputDirectory, "${name}_converted_${System.currentTimeMillis()}.jpg")

                val conversionSuccess = withContext(Dispatchers.IO) {
                    convertDefaultWallpaper(inputFile, outputFile)
                }

                withContext(Dispatchers.Main) {
                    onDefaultWallpaperConverted(conversionSuccess, outputFile, name)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    onDefaultWallpaperFailed(e)
                }
            }
        }
    }

    /**
     * 保存资源文件到临时位置
     */
    private fun saveResourceToTemp(resId: Int, name: String): File? {
        return try {
            val inputStream = resources.openRawResource(resId)
            // A later save with the same name overwrites this temp file.
            val tempFile = File(cacheDir, "$name.jpg")
            val outputStream = FileOutputStream(tempFile)

            // Nested use closes both streams, even when the copy throws.
            inputStream.use { input ->
                outputStream.use { output ->
                    input.copyTo(output)
                }
            }

            tempFile
        } catch (e: Exception) {
            logError("保存资源文件失败：${e.message}")
            null
        }
    }

    /**
     * 转换资源壁纸：转换临时文件并完成流程
     */
    private fun convertResourceWallpaper(tempFile: File, name: String) {
        coroutineScope.launch {
            try {
                withContext(Dispatchers.Main) {
                    prepareResourceWallpaper(name)
                }

                val outputDirectory = File(cacheDir, "converted_wallpapers")
                if (!outputDirectory.exists()) {
                    outputDirectory.mkdirs()
                }
                // The timestamp suffix gives each conversion its own output file, even for the
                // same name.
                val outputFile = File(outputDirectory, "${name}_converted_${System.currentTimeMillis()}.jpg")

                val conversionSuccess = withContext(Dispatchers.IO) {
                    convertTempWallpaper(tempFile, outputFile)
                }

                withContext(Dispatchers.Main) {
                    onResourceWallpaperConverted(conversionSuccess, outputFile, tempFile)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    onResourceWallpaperFailed(e)
                }
            }
        }
    }


    /**
     * 从URL下载壁纸
     */
    private fun downloadWallpaper() {
        // 检查网络连接
        if (!isNetworkAvailable()) {
            Toast.makeText(this, "网络连接不可用，请检查网络设置", Toast.LENGTH_LONG).show()
            logError("下载失败：网络连接不可用")
            return
        }

        // Trimming makes whitespace-only input count as empty.
        val url = binding.etWallpaperUrl.text.toString().trim()
        if (url.isEmpty()) {
            Toast.makeText(this, "请输入壁纸 URL", Toast.LENGTH_SHORT).show()
            return
        }

        coroutineScope.launch {
            try {
                updateDownloadProgress(0, "开始下载...")
                logInfo("开始下载：$url")

                // The download runs on the IO dispatcher; failures thrown here reach the catch
                // below and are reported on Main.
                withContext(Dispatchers.IO) {
                    downloadFrom(url)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    onDownloadFailed(e)
                }
            }
        }
    }

    /**
     * 检查网络连接
     */
    private fun isNetworkAvailable(): Boolean {
        val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo: NetworkInfo? = cm.activeNetworkInfo

        // No active network yields null, which counts as unavailable.
        return networkInfo != null && networkInfo.isConnected
    }

    /**
     * 选择壁纸文件
     */
    private fun selectWallpaperFile() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        startActivityForResult(intent, 1001)
    }

    /**
     * 将选中的文件复制到缓存目录并返回其路径
     */
    private fun getFilePathFromUri(uri: Uri): String? {
        var filePath: String? = null
        contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            val nameIndex = cursor.getColumnIndex(android.provider.OpenableColumns.DISPLAY_NAME)
            cursor.moveToFirst()
            // Only the last path segment of the display name is kept, so a name such as "a/b.jpg"
            // is saved as "b.jpg" directly under cacheDir.
            val name = File(cursor.getString(nameIndex)).name
            val file = File(cacheDir, name)
            // File(...).name already drops directory parts; this canonical check also refuses any
            // name that would resolve outside cacheDir, leaving filePath null.
            if (file.canonicalFile.parentFile != cacheDir.canonicalFile) {
                return@use
            }
            contentResolver.openInputStream(uri)?.use { inputStream ->
                file.outputStream().use { outputStream ->
                    inputStream.copyTo(outputStream)
                }
            }
            filePath = file.absolutePath
        }
        // Null when the query returns no cursor or the name check rejects the file.
        return filePath
    }
}
