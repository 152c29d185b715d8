package com.velritra.run.intelligence.yyota

import android.util.Log
import java.net.Socket
import java.net.SocketException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

class OTAService(
    val TAG: String = ""
) {
    private var socket: Socket? = null
    private var isConnected = false
    @Volatile
    private var lastProgressCode: Int = 0
    @Volatile
    private var lastAckCode: Int = 0
    internal var otaAckCode: Int = 0
    
    private var downloadStartTime = 0L

    /**
     * 发送CRC校验码
     * 
     * @param md5Checksum MD5校验和的十六进制字符串(32位)
     * @return 是否成功
     */
    suspend fun sendCrcCheck(md5Checksum: String): Boolean = withContext(Dispatchers.IO) {
        // 严格检查连接状态
        if (!isConnected || !isSocketValid()) {
            safeOnError("OTA连接未建立或已失效")
            return@withContext false
        }
        
        resetAckStatus()
        
        // 3.1 转换MD5为字节数组
        val checkData = convertMd5StringToBytes(md5Checksum) ?: return@withContext false
        
        // 3.2 发送CRC校验帧（Tag 0x03）
        val crcFrame = createOtaFrame(0x03.toByte(), checkData)
        val success = sendFrame(crcFrame)
        if (success == null || !success) {
            safeOnError("发送校验和失败")
            return@withContext false
        }
        
        updateProgress(80, "发送校验和，开始校验...")
        
        withContext(Dispatchers.Main) {
        }
        
        // 3.3 等待CRC校验结果（先等待ACK，超时后检查设备重启信号）
        if (!waitForCrcAckInternal(90000)) {
            // CRC ACK 等待超时或连接断开
            if (otaAckCode == 5) {
                 // 已经收到升级成功信号
                 Log.d(TAG, "检测到升级成功信号")
                 handleUpgradeFinalResult(true, "OTA 升级成功")
                 return@withContext true
            }
            
            if (!isSocketValid()) {
                // Socket已断开，设备可能正在重启
                Log.d(TAG, "Socket 已断开，设备可能正在重启")
                return@withContext true
            }
            
            // 没收到ACK且Socket仍有效，继续流程
            Log.w(TAG, "CRC ACK 等待超时，继续流程")
            return@withContext true
        }
        
        // 处理 ACK
        when (otaAckCode) {
            3 -> {
                // CRC校验通过
                stopSmoothProgress()
            }
            4 -> {
                // CRC校验失败的情况
                Log.w(TAG, "CRC校验失败")
            }
            5 -> { // OTA_ACK_UPGRADE_SUCCESS
                // 升级成功
                Log.d(TAG, "收到升级成功信号")
                handleUpgradeFinalResult(true, "OTA 升级成功")
            }
            else -> {
                Log.w(TAG, "未知的CRC校验ACK响应: $otaAckCode")
            }
        }
        
        return@withContext true
    }
    
    /**
     * 将MD5字符串转换为字节数组
     */
    fun convertMd5StringToBytes(hexString: String): ByteArray? {
        if (hexString.isBlank()) {
            Log.e(TAG, "MD5 字符串不能为空")
            return null
        }
        if (hexString.length != 32) {
            Log.e(TAG, "MD5 字符串长度错误！应为 32 字符，实际为${hexString.length}字符")
            return null
        }

        val bytes = ByteArray(16)
        for (i in 0 until 16) {
            val hexPair = hexString.substring(i * 2, i * 2 + 2)
            try {
                bytes[i] = hexPair.toInt(16).toByte()
            } catch (e: NumberFormatException) {
                Log.e(TAG, "MD5 字符串包含非十六进制字符！位置${i * 2}: '$hexPair'")
                return null
            }
        }
        return bytes
    }
    
    /**
     * 发送通知重启指令（Tag 0x13）
     * OTA升级完成后，通知仪表重启以应用新固件
     */
    private fun sendNotifyReboot() {
        Log.d(TAG, "🔔 [重启指令] sendNotifyReboot() 被调用")
        
        if (!isSocketValid()) {
            Log.w(TAG, "⚠️ [重启指令] Socket 已无效，设备可能已重启断开连接")
            return
        }
        
        // Tag: APP_NOTIFY_REBOOT (0x13), Data: 空
        val frame = createOtaFrame(0x13.toByte(), byteArrayOf())
        Log.d(TAG, ">>>> [重启指令] 发送通知重启指令")
        Log.d(TAG, ">>>> [重启指令] Tag: 0x13 (App_Notify_Reboot)")
        Log.d(TAG, ">>>> [重启指令] 完整帧：${frame.joinToString(" ") { "%02X".format(it) }}")
        
        try {
            sendFrame(frame)
            Log.d(TAG, "✅ [重启指令] 通知重启指令已发送，仪表将立即重启")
        } catch (e: Exception) {
            Log.w(TAG, "⚠️ [重启指令] 发送异常（设备可能已断开）：${e.message}")
        }
    }
    
    /**
     * 等待CRC校验ACK响应（内部版本）
     */
    private suspend fun waitForCrcAckInternal(timeoutMs: Long): Boolean {
        val startTime = System.currentTimeMillis()
        var socketClosedByDevice = false
        var socketClosedByDeviceTime: Long? = null
        
        try {
            while (true) {
                currentCoroutineContext().ensureActive()
                
                val elapsed = System.currentTimeMillis() - startTime
                if (elapsed > timeoutMs) {
                    if (hasUpgradeSuccessIndicators()) return true
                    if (socketClosedByDevice) return true
                    return false
                }
                
                // ✅ 检查 ACK/包含升级成功信号 (otaAckCode == 5)
                if (otaAckCode == 5) {
                    return true
                }
                if (otaAckCode == 3 || otaAckCode == 2) {
                    return true
                }
                
                if (lastProgressCode == 2) {
                    socketClosedByDevice = true
                }
                
                if (socketClosedByDevice && elapsed > 15000) {
                    return true
                }
                
                if (socket?.isClosed == true) {
                    if (socketClosedByDeviceTime == null) {
                        socketClosedByDeviceTime = System.currentTimeMillis()
                    }
                    
                    val socketClosedDuration = System.currentTimeMillis() - socketClosedByDeviceTime!!
                    if (socketClosedDuration > 3000) {
                        if (hasUpgradeSuccessIndicators()) return true
                        if (socketClosedByDevice) return true
                    }
                    
                    delay(500)
                    continue
                }
                
                if (!isConnected || !isSocketValid()) {
                    break
                }
                
                delay(100)
                socketClosedByDeviceTime = null
            }
            
            // 连接已失效
            if (!hasUpgradeSuccessIndicators() && !socketClosedByDevice) return false
            return true
        } catch (e: SocketException) {
            // Socket 异常时在下面检查升级结果
        } catch (e: CancellationException) {
            return false
        } catch (e: Exception) {
            Log.e(TAG, "等待CRC ACK响应异常: ${e.message}")
            return false
        }
        
        // Socket 异常后检查升级成功信号
        if (hasUpgradeSuccessIndicators()) return true
        
        delay(2000)
        return hasUpgradeSuccessIndicators()
    }
    
    /**
     * 等待升级结果（检查Socket状态和设备信息）
     * 支持协程取消
     * 
     * @return 是否升级成功
     */
    suspend fun waitForUpgradeResult(): Boolean = withContext(Dispatchers.IO) {
        // 如果已经收到升级成功信号，直接返回
        if (otaAckCode == 0x05.toInt()) { // OTA_ACK_UPGRADE_SUCCESS
            updateProgress(100, "升级成功！设备即将重启")
            return@withContext true
        }

        // 静默检查连接状态
        if (!isConnected || !isSocketValid()) {
            safeOnError("OTA 连接已失效")
            return@withContext false
        }
        
        // 智能等待：检查升级成功码或 Socket 断开
        val startTime = System.currentTimeMillis()
        val maxWaitTime = 180000L // 3 分钟保护
        var successSignalDetected = false
        
        while (System.currentTimeMillis() - startTime < maxWaitTime) {
            currentCoroutineContext().ensureActive()
            
            // ✅ 关键：检查 otaAckCode 是否变成了 0x05 (升级成功)
            if (otaAckCode == 0x05.toInt()) {
                successSignalDetected = true
                break
            }

            // Socket 已断开，设备可能在重启，等待后再检查成功码
            if (!isSocketValid()) {
                delay(3000)
                if (otaAckCode == 0x05.toInt() || lastAckCode == 0x05.toInt()) {
                     successSignalDetected = true
                }
                break
            }
            
            // 每 2 秒检查一次 Socket 状态
            delay(2000)
        }
        
        if (!successSignalDetected && otaAckCode != 0x05.toInt()) {
            // 如果既没检测到信号，也没检测到成功码，且循环结束，可能是超时
            Log.w(TAG, "等待升级结果超时")
            return@withContext false
        }
        
        // 计算实际总耗时 (从开始下载到现在)
        val totalSeconds = (System.currentTimeMillis() - downloadStartTime) / 1000
        
        // 再次校准，确保进度百分之百对准
        calibrateWithActualTime(totalSeconds, "upgrade")
        
        updateProgress(100, "升级成功，设备即将重启")
        
        handleUpgradeFinalResult(true, "OTA 升级成功")
        
        return@withContext true
    }
}
