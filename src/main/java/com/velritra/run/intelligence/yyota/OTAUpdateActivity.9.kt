package com.velritra.run.intelligence.yyota

import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OTAUpdateActivity : AppCompatActivity() {
    private lateinit var otaService: OTAService
    private var selectedOtaFilePath: String? = null
    private val Tag = this::class.java.simpleName

    private lateinit var coroutineScope: CoroutineScope
    
    private fun showConfirmationDialog(deviceInfo: Map<String, String>, callback: (Boolean) -> Unit) {
        val message = buildString {
            append("设备信息:\n\n")
            deviceInfo["mac"]?.let { append("• MAC地址: $it\n") }
            deviceInfo["sn"]?.let { append("• SN序列号: $it\n") }
            deviceInfo["manufacturer"]?.let { append("• 厂商信息: $it\n") }
            deviceInfo["model"]?.let { append("• 产品型号: $it\n") }
            deviceInfo["rootfsVersion"]?.let { append("• Rootfs版本: $it\n") }
            deviceInfo["uiVersion"]?.let { append("• UI版本: $it\n") }
            deviceInfo["kernelVersion"]?.let { append("• 内核版本: $it\n") }
            deviceInfo["mcuVersion"]?.let { append("• MCU版本: $it\n") }
            deviceInfo["hardwareVersion"]?.let { append("• 硬件版本: $it\n\n") }

            // Without the hardware version line, this adds the blank line that line would have
            // ended with.
            if (!deviceInfo.containsKey("hardwareVersion")) {
                append("\n") // 确保有两个换行符以分隔提示信息
            }

            if (deviceInfo.isEmpty()) {
                append("⚠ 无法获取设备信息\n\n是否继续OTA升级？\n")
            } else {
                append("确认要对以上设备进行OTA升级吗？\n")
            }
        }
        
        AlertDialog.Builder(this)
            .setTitle("设备信息确认")
            .setMessage(message)
            .setPositiveButton("确认升级") { _, _ ->
                logInfo("用户确认设备信息并开始OTA升级: $deviceInfo")
                callback(true)
            }
            .setNegativeButton("取消升级") { _, _ ->
                logInfo("用户取消OTA升级")
                callback(false)
            }
            .setOnCancelListener {
                // Closing the dialog without a button also reports false, so the callback still
                // gets an answer.
                logInfo("用户取消OTA升级（对话框关闭）")
                callback(false)
            }
            .show()
    }

    private fun continueWithCrcCheck(otaFilePath: String) {
        coroutineScope.launch {
            try {
                // 1. 计算校验和
                val checksum = calculateMd5Checksum(otaFilePath)
                // An empty string is the failure result of calculateMd5Checksum, so no CRC check
                // is sent for a file that could not be hashed.
                if (checksum.isEmpty()) {
                    otaComplete(false, "计算校验和失败")
                    return@launch
                }
                
                Log.i(Tag, "校验和计算完成: $checksum")
                logInfo("校验和计算完成: $checksum")
                
                // 2. 发送CRC校验指令
                Log.i(Tag, "发送CRC校验，第1次尝试")
                logInfo("发送CRC校验，第1次尝试")
                // The return value is only logged; success is decided later by the upgrade result
                // or the ACK check.
                val crcSendResult = otaService.sendCrcCheck(checksum)
                // 即使返回false，也继续流程
                Log.i(Tag, "sendCrcCheck 返回: $crcSendResult，继续流程")
                
                // 3. 等待3秒后进入最终判定
                delay(3000) // 3秒等待
                Log.i(Tag, "CRC校验完成，等待最终升级结果")
                logInfo("CRC校验完成，等待最终结果")

                val finalSuccess = waitForUpgradeResultGraceful()
                if (finalSuccess) {
                    Log.i(Tag, "waitForUpgradeResultGraceful返回true，确认升级成功")
                    otaComplete(true, "OTA升级成功")
                    return@launch
                } else {
                    // 未检测到成功结果时，再直接检查ACK作为兜底
                    val ackReceived = try {
                        // This is a fallback: success only if an ACK has arrived with code 5, and
                        // any exception while querying it counts as no ACK.
                        otaService.hasAckReceived() && otaService.getAckCode() == 5
                    } catch (e: Exception) { false }

                    if (ackReceived) {
                        Log.i(Tag, "✅ 等待返回false但已收到ACK=5，判定升级成功")
                        logInfo("✅ 已收到ACK=5，升级成功")
                        otaComplete(true, "OTA升级成功")
                        return@launch
                    }

                    // 都没有成功信号，判定失败
                    Log.w(Tag, "升级失败：未收到ACK=5成功信号")
                    otaComplete(false, "升级失败：未收到仪表确认信号(ACK=5)")
                }
            } catch (e: Exception) {
                Log.e(Tag, "CRC校验流程异常: ${e.message}")
                logError("CRC校验流程异常: ${e.message}")
                // 在异常路径也尝试以ACK=5判成功
                val ackReceived = try {
                    // The same ACK=5 check runs after an exception, so a failure late in the flow
                    // still reports success if the device already confirmed.
                    otaService.hasAckReceived() && otaService.getAckCode() == 5
                } catch (ex: Exception) { false }

                if (ackReceived) {
                    Log.i(Tag, "✅ 流程异常但已收到ACK=5，判定升级成功")
                    otaComplete(true, "OTA升级成功")
                } else {
                    otaComplete(false, "CRC校验流程异常: ${e.message}")
                }
            }
        }
    }

    private suspend fun waitForUpgradeResultGraceful(): Boolean {
        // The wait runs on the IO dispatcher so a blocking loop does not hold the main thread.
        return withContext(Dispatchers.IO) {
            waitForUpgradeResultLoop(this@OTAUpdateActivity)
        }
    }
    
    // 判断文件是否已下载完成
    private fun verifyDownloadCompletion(): Boolean {
        try {

            // 确保 selectedOtaFilePath 不为空
            val otaFilePath = selectedOtaFilePath ?: return false
            val tempFile = File(otaFilePath)
            if (tempFile.exists()) {
                val lastModified = tempFile.lastModified()
                val currentTime = System.currentTimeMillis()
                
                // 如果文件最近30秒内没有修改，可能已经下载完成
                if (currentTime - lastModified > 30000) {
                    Log.i(Tag, "文件最近30秒内无修改，可能已下载完成")
                    logInfo("文件最近30秒内无修改，可能已下载完成")
                    return true
                }
            }
        } catch (e: Exception) {
            Log.e(Tag, "验证下载完成失败: ${e.message}")
            logError("验证下载完成失败: ${e.message}")
        }
        
        return false
    }

    /**
     * Returns the lowercase hex MD5 of the file, or an empty string if anything throws while
     * opening, reading or hashing it.
     */
    private fun calculateMd5Checksum(filePath: String): String {
        return try {
            Log.i(Tag, "开始计算文件MD5校验和...")
            logInfo("开始计算文件MD5校验和...")
            
            val digest = MessageDigest.getInstance("MD5")
            val file = File(filePath)
            val fileSize = file.length()
            var processedBytes = 0L
            
            FileInputStream(file).use { fis ->
                val buffer = ByteArray(8192)
                var read: Int
                
                // 进度监控
                while (fis.read(buffer).also { read = it } != -1) {
                    digest.update(buffer, 0, read)
                    processedBytes += read
                    
                    // 每处理10MB记录进度
                    if (processedBytes % (10 * 1024 * 1024) == 0L) {
                        // For example, 20 MiB processed of a 50 MiB file logs 40%.
                        val progress = (processedBytes.toFloat() / fileSize * 100).toInt()
                        Log.i(Tag, "MD5计算进度: $progress%")
                        logInfo("MD5计算进度: $progress%")
                    }
                }
            }
            
            val md5Bytes = digest.digest()
            // Each byte becomes two lowercase hex digits, so the 16-byte MD5 gives a 32-character
            // string.
            val md5String = md5Bytes.joinToString("") { "%02x".format(it) }
            
            Log.i(Tag, "MD5计算完成: $md5String")
            logInfo("MD5计算完成: $md5String")
            
            md5String

        } catch (e: Exception) {
            Log.e(Tag, "计算MD5失败: ${e.message}")
            logError("计算MD5失败: ${e.message}")
            ""
        }
    }
    
}
