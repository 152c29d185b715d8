package com.velritra.run.intelligence.yyota

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

class OTAUpdateActivity : AppCompatActivity() {

    val Tag: String = "OTAUpdateActivity"

    private var selectedOtaFilePath: String? = null
    var currentOtaFilePath: String? = null
    var currentOtaFileName: String? = null

    private val TARGET_SWU_FILENAME = "my_software.swu" // 固定文件名

    // 文件存储目录
    private lateinit var serverFilesDir: File

    private suspend fun downloadOtaPackageWithResume(otaFileUrl: String): String? = withContext(Dispatchers.IO) {
        val maxRetries = 3
        var retryCount = 0

        while (retryCount < maxRetries) {
            try {
                Log.i(Tag, "开始网络下载 (尝试 ${retryCount + 1}/$maxRetries): $otaFileUrl")
                logInfo("开始网络下载 (尝试 ${retryCount + 1}/$maxRetries): $otaFileUrl")

                // 准备URL
                val fullUrl = if (otaFileUrl.startsWith("http://") || otaFileUrl.startsWith("https://")) {
                    otaFileUrl
                } else {
                    "http://$otaFileUrl"
                }

                Log.i(Tag, "使用URL: $fullUrl")
                logInfo("使用URL: $fullUrl")

                val client = OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)  // 60秒连接
                    .readTimeout(300, TimeUnit.SECONDS)    // 5分钟读取
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)  // 允许重试
                    .build()

                // 设置当前OTA文件名和路径
                currentOtaFileName = TARGET_SWU_FILENAME
                val targetFile = File(serverFilesDir, TARGET_SWU_FILENAME)
                val tempFile = File(serverFilesDir, TARGET_SWU_FILENAME + ".tmp") // 临时文件

                // 总是清理旧文件，确保全新下载
                tempFile.delete()
                targetFile.delete()
                Log.d(Tag, "清理旧文件完成")

                Log.i(Tag, "开始全新下载")
                logInfo("开始全新下载")

                // 构建请求，不带Range头
                val requestBuilder = Request.Builder()
                    .url(fullUrl)
                    .header("User-Agent", "OTA-Upgrade-App/1.0")

                // 执行请求
                val response = client.newCall(requestBuilder.build()).execute()

                try {
                    val responseCode = response.code
                    Log.i(Tag, "HTTP响应码: $responseCode")
                    logInfo("HTTP响应码: $responseCode")

                    if (!response.isSuccessful) {
                        throw Exception("下载失败: HTTP $responseCode - ${response.message}")
                    }

                    val responseBody = response.body ?: throw Exception("响应体为空")

                    // 获取总文件大小
                    val contentLength = responseBody.contentLength()
                    val totalLength = contentLength // 全新下载，总长度就是内容长度
                    Log.i(Tag, "总文件大小: ${formatFileSize(totalLength)}")
                    logInfo("总文件大小: ${formatFileSize(totalLength)}")

                    // 打开输出流（总是新建或覆盖）
                    val outputStream = FileOutputStream(tempFile)

                    // 获取输入流
                    val inputStream = responseBody.byteStream()
                    val buffer = ByteArray(32768)  // 32KB缓冲区
                    var bytesRead: Int
                    var totalBytesRead = 0L
                    var lastProgress = -1
                    var lastLogTime = System.currentTimeMillis()

                    try {
                        while (true) {
                            bytesRead = inputStream.read(buffer)
                            if (bytesRead == -1) break

                            outputStream.write(buffer, 0, bytesRead)
                            totalBytesRead += bytesRead

                            // 进度报告
                            if (totalLength > 0) {
                                val progress = (totalBytesRead * 100 / totalLength).toInt()
                                val currentTime = System.currentTimeMillis()

                                // 每增加5%或每5秒报告一次
                                if (progress > lastProgress + 4 || currentTime - lastLogTime >= 5000) {
                                    withContext(Dispatchers.Main) {
                                        reportDownloadProgress(this@OTAUpdateActivity, progress, totalBytesRead, totalLength)
                                    }

                                    Log.i(Tag, "下载进度: $progress% (${formatFileSize(totalBytesRead)}/${formatFileSize(totalLength)})")
                                    logInfo("下载进度: $progress% (${formatFileSize(totalBytesRead)}/${formatFileSize(totalLength)})")

                                    lastProgress = progress
                                    lastLogTime = currentTime
                                }
                            }
                        }

                        // 确保所有数据写入
                        outputStream.flush()

                        Log.i(Tag, "文件下载完成，保存到临时文件: ${tempFile.absolutePath}")
                        logInfo("文件下载完成，保存到临时文件: ${tempFile.absolutePath}")

                        // 验证文件大小（长度未知时只检查文件是否存在）
                        if (tempFile.exists() && (totalLength < 0 || tempFile.length() == totalLength)) {
                            // 重命名为目标文件
                            if (targetFile.exists()) {
                                targetFile.delete()
                            }
                            tempFile.renameTo(targetFile)

                            selectedOtaFilePath = targetFile.absolutePath
                            currentOtaFilePath = targetFile.absolutePath
                            val resultPath = targetFile.absolutePath

                            return@withContext resultPath
                        } else {
                            throw IOException("文件大小不匹配，下载可能不完整")
                        }
                    } finally {
                        // 关闭流
                        try { outputStream.close() } catch (e: Exception) { Log.e(Tag, "关闭输出流失败: ${e.message}") }
                        try { inputStream.close() } catch (e: Exception) { Log.e(Tag, "关闭输入流失败: ${e.message}") }
                    }
                } finally {
                    response.close()
                }

            } catch (e: Exception) {
                retryCount++
                Log.e(Tag, "下载尝试 $retryCount/$maxRetries 失败: ${e.message}")
                logError("下载尝试 $retryCount/$maxRetries 失败: ${e.message}")

                if (retryCount >= maxRetries) {
                    Log.e(Tag, "达到最大重试次数，下载失败")
                    logError("达到最大重试次数，下载失败")
                    return@withContext null
                }

                // 重试前等待
                try {
                    delay(2000L * retryCount) // 递增等待时间
                } catch (e2: Exception) {
                    // 协程等待失败时改用线程休眠
                    try {
                        Thread.sleep((retryCount * 2000).toLong())
                    } catch (e3: InterruptedException) {
                        return@withContext null
                    }
                }
                Log.i(Tag, "等待 ${retryCount * 2000}ms 后重试...")
                logInfo("等待 ${retryCount * 2000}ms 后重试...")
            }
        }

        return@withContext null
    }
}
