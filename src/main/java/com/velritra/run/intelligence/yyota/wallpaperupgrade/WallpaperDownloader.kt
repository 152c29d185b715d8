/*
 * Downloads an image over HTTP into the app's wallpapers directory and reports progress on the
 * main thread after each chunk. It then converts the image with ImageProcessor into a JPEG in a
 * "converted" subdirectory and schedules the preview and apply steps. It returns true only when
 * the conversion succeeds. An HTTP error, an empty body, or a file name that resolves outside the
 * directory throws IOException.
 */
package com.velritra.run.intelligence.yyota.wallpaperupgrade

import android.widget.Toast
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URLDecoder
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

class WallpaperDownloader(private val activity: WallpaperUpdateActivity, private val url: String) {
    
    suspend fun download(): Boolean {
        val client = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()
        
        val request = Request.Builder()
            .url(url)
            .addHeader("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36")
            .addHeader("Accept", "image/webp,image/apng,image/*,*/*;q=0.8")
            .build()
        
        // execute() blocks the current thread, so the network wait runs on whatever dispatcher
        // called download.
        val response = client.newCall(request).execute()
        
        if (!response.isSuccessful) {
            response.close()
            throw IOException("下载失败：HTTP ${response.code}")
        }
        
        val body = response.body ?: throw IOException("响应体为空")
        val totalBytes = body.contentLength()
        
        val downloadDir = File(activity.filesDir, "wallpapers")
        downloadDir.mkdirs()
        
        val urlFileName = url.substringAfterLast('/')
        // The percent-decoded last URL segment becomes the local file name, so a later download
        // with the same name overwrites the earlier file.
        var fileName = URLDecoder.decode(urlFileName, "UTF-8")
        
        val contentType = response.headers["Content-Type"] ?: ""
        // Guess an extension from the Content-Type when the URL name has none
        if (!fileName.contains(".")) {
            // Checks run in order, so "image/jpeg" gives jpg, and an unrecognised or missing type
            // also gives jpg; for example, "photo" served as image/png becomes "photo.png".
            val ext = when {
                contentType.contains("jpeg") || contentType.contains("jpg") -> "jpg"
                contentType.contains("png") -> "png"
                contentType.contains("gif") -> "gif"
                contentType.contains("webp") -> "webp"
                else -> "jpg"
            }
            fileName = "$fileName.$ext"
        }
        
        val targetFile = File(downloadDir, fileName)
        val basePath = downloadDir.canonicalPath + File.separator
        // Decoding can produce path separators, for example "..%2Fx" becomes "../x". Such a name
        // canonicalises outside wallpapers and is rejected here.
        if (!targetFile.canonicalPath.startsWith(basePath)) {
            response.close()
            throw IOException("文件名无效：$fileName")
        }
        
        response.body?.byteStream()?.use { input ->
            FileOutputStream(targetFile).use { output ->
                val buffer = ByteArray(8192)
                var bytesRead: Int
                var downloadedBytes = 0L
                
                while (input.read(buffer).also { bytesRead = it } != -1) {
                    output.write(buffer, 0, bytesRead)
                    downloadedBytes += bytesRead
                    
                    // When the length is unknown (contentLength returns -1), percent stays 0. For
                    // example, 4096 of 8192 bytes gives 50. Multiplying before dividing avoids
                    // truncating to 0 in integer math.
                    val percent = if (totalBytes > 0) {
                        (downloadedBytes * 100 / totalBytes).toInt()
                    } else 0
                    
                    // The coroutine switches to Main after every read of up to 8192 bytes, so
                    // there is one progress update per read.
                    withContext(Dispatchers.Main) {
                        activity.showDownloadProgress(percent, downloadedBytes)
                    }
                }
            }
        }
        
        withContext(Dispatchers.Main) {
            activity.showDownloadProgress(0, 0, "下载完成，原文件已保存到\n${targetFile.absolutePath}")
        }
        
        withContext(Dispatchers.Main) {
            activity.showDownloadProgress(0, 0, "正在转换为目标格式...")
        }
        
        val convertedDir = File(downloadDir, "converted")
        if (!convertedDir.exists()) {
            convertedDir.mkdirs()
        }
        // The timestamped name makes each conversion a new file rather than replacing an earlier
        // one.
        val convertedFile = File(convertedDir, "wallpaper_${System.currentTimeMillis()}.jpg")
        val converted = withContext(Dispatchers.IO) {
            ImageProcessor.convertTo4bitYuvJpg(targetFile, convertedFile)
        }
        
        return withContext(Dispatchers.Main) {
            if (converted) {
                activity.showDownloadProgress(0, 0, "转换完成，已保存到\n${convertedFile.absolutePath}")
                val handler = activity.handler

                // After one second the handler hides the progress view and then shows the preview,
                // applies the wallpaper and shows the files, in that order.
                handler.postDelayed({
                    activity.hideDownloadProgress()
                    activity.showWallpaperPreview(convertedFile, targetFile)
                    activity.applyWallpaperAfterDownload(activity)
                    activity.showConvertedFile(convertedFile, targetFile)
                }, 1000)
                true
            } else {
                activity.showDownloadProgress(0, 0, "格式转换失败")
                val handler = activity.handler

                handler.postDelayed({
                    activity.hideDownloadProgress()
                    Toast.makeText(activity, "格式转换失败", Toast.LENGTH_SHORT).show()
                }, 2000)
                false
            }
        }
    }
}
