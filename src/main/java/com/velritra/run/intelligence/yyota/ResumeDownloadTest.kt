/*
 * Checks whether a server honours HTTP byte ranges by downloading a URL in three stages and
 * comparing file sizes. First it fetches the first 1 MiB with a bounded Range header into a temp
 * file. Then it resumes into that same file from its current length. Last, it fetches the whole
 * file with no Range header. The stages must run in this order because the second one extends the
 * file the first one created, so that File object is both the partial and the resumed result. Each
 * stage builds its own OkHttpClient, and any failure ends the test with false.
 */
package com.velritra.run.intelligence.yyota

import android.content.Context
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * 断点续传功能测试类
 */
class ResumeDownloadTest {
    
    companion object {
        /**
         * Log tag shared by every message in this class.
         */
        const val TAG = "ResumeDownloadTest"
    }
    
    /**
     * 测试断点续传功能
     * @param context 应用上下文
     * @param testFileUrl 测试文件URL，默认取系统属性 velritra.resumeTestUrl
     * @return 测试结果
     */
    suspend fun testResumeDownload(
        context: Context,
        testFileUrl: String = System.getProperty("velritra.resumeTestUrl", "http://speedtest.tele2.net/5MB.zip")
    ): Boolean = withContext(Dispatchers.IO) {
        try {
            Log.i(TAG, "开始断点续传测试...")
            
            // 1. 模拟部分下载
            Log.i(TAG, "=== 第一阶段：部分下载 ===")
            // Range ends are inclusive: start 0 and size 1024*1024 give "bytes=0-1048575", exactly
            // 1048576 bytes.
            val partialFile = downloadPartialFile(testFileUrl, 0, 1024 * 1024) // 下载1MB
            if (partialFile == null) {
                Log.e(TAG, "第一阶段下载失败")
                return@withContext false
            }
            
            Log.i(TAG, "第一阶段完成，已下载: ${partialFile.length()} bytes")
            
            // 2. 模拟断点续传
            Log.i(TAG, "=== 第二阶段：断点续传 ===")
            // Returns the same File instance it was given, grown in place, not a new file.
            val resumeFile = downloadWithResume(testFileUrl, partialFile)
            if (resumeFile == null) {
                Log.e(TAG, "第二阶段下载失败")
                partialFile.delete()
                return@withContext false
            }
            
            Log.i(TAG, "第二阶段完成，总大小: ${resumeFile.length()} bytes")
            
            // 3. 验证文件完整性
            Log.i(TAG, "=== 第三阶段：验证完整性 ===")
            val completeFile = downloadCompleteFile(testFileUrl)
            if (completeFile == null) {
                Log.e(TAG, "完整下载失败")
                // Because resumeFile is partialFile, this single delete removes the resumed data
                // as well.
                partialFile.delete()
                return@withContext false
            }
            
            // Only lengths are compared, not contents. For a 5 MiB file, 1048576 bytes from stage
            // one plus 4194304 appended bytes must equal 5242880.
            val isValid = resumeFile.length() == completeFile.length()
            Log.i(TAG, "断点续传文件大小: ${resumeFile.length()}")
            Log.i(TAG, "完整下载文件大小: ${completeFile.length()}")
            Log.i(TAG, "文件完整性: ${if (isValid) "通过" else "失败"}")
            
            // 清理临时文件
            partialFile.delete()
            resumeFile.delete()
            completeFile.delete()
            
            return@withContext isValid
            
        } catch (e: Exception) {
            // Any exception thrown while checking sizes or cleaning up also turns the result into
            // false.
            Log.e(TAG, "断点续传测试异常: ${e.message}")
            false
        }
    }
    
    /**
     * 模拟部分下载
     */
    private suspend fun downloadPartialFile(url: String, start: Long, size: Long): File? = withContext(Dispatchers.IO) {
        try {
            val client = OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build()
            
            val request = Request.Builder()
                .url(url)
                .header("Range", "bytes=$start-${start + size - 1}")
                .build()
            
            // execute() blocks until headers arrive, which is why the body runs on Dispatchers.IO.
            val response = client.newCall(request).execute()
            
            // A 200 here means the server ignored Range and would send the whole body, so only 206
            // counts as range support.
            if (response.code != 206) {
                Log.w(TAG, "服务器不支持断点续传，状态码: ${response.code}")
                response.close()
                return@withContext null
            }
            
            val tempFile = File.createTempFile("test_partial", ".tmp")
            // If the body is null, nothing is copied and the empty temp file is still returned as
            // a success.
            response.body?.byteStream()?.use { input ->
                FileOutputStream(tempFile).use { output ->
                    input.copyTo(output)
                }
            }
            
            Log.i(TAG, "部分下载成功: ${tempFile.length()} bytes")
            return@withContext tempFile
            
        } catch (e: Exception) {
            Log.e(TAG, "部分下载失败: ${e.message}")
            null
        }
    }
    
    /**
     * 断点续传
     */
    private suspend fun downloadWithResume(url: String, partialFile: File): File? = withContext(Dispatchers.IO) {
        try {
            val client = OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build()
            
            // Resuming from the file's length means a 1048576-byte file requests "bytes=1048576-",
            // open-ended to the last byte.
            val startPos = partialFile.length()
            val request = Request.Builder()
                .url(url)
                .header("Range", "bytes=$startPos-")
                .build()
            
            val response = client.newCall(request).execute()
            
            // Unlike the first stage, 200 is accepted here, because the append flag below switches
            // to overwrite for a full-body reply.
            if (response.code != 206 && response.code != 200) {
                Log.w(TAG, "断点续传失败，状态码: ${response.code}")
                response.close()
                return@withContext null
            }
            
            // For a 206 reply, opening the stream in append mode keeps the bytes already downloaded
            // ahead of the new ones; a 200 reply carries the whole file and overwrites it.
            response.body?.byteStream()?.use { input ->
                FileOutputStream(partialFile, response.code == 206).use { output ->
                    input.copyTo(output)
                }
            }
            
            Log.i(TAG, "断点续传成功，总大小: ${partialFile.length()} bytes")
            return@withContext partialFile
            
        } catch (e: Exception) {
            Log.e(TAG, "断点续传失败: ${e.message}")
            null
        }
    }
    
    /**
     * 完整下载文件
     */
    private suspend fun downloadCompleteFile(url: String): File? = withContext(Dispatchers.IO) {
        try {
            val client = OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build()
            
            val request = Request.Builder()
                .url(url)
                .build()
            
            val response = client.newCall(request).execute()
            
            // isSuccessful accepts any 2xx code, so the file holds whatever body the server sent.
            if (!response.isSuccessful) {
                response.close()
                return@withContext null
            }
            
            val tempFile = File.createTempFile("test_complete", ".tmp")
            response.body?.byteStream()?.use { input ->
                FileOutputStream(tempFile).use { output ->
                    input.copyTo(output)
                }
            }
            
            return@withContext tempFile
            
        } catch (e: Exception) {
            // Failures are not logged here; the caller logs a generic message when it sees null.
            null
        }
    }
}
