package com.velritra.run.intelligence.yyota

import android.util.Log
import java.net.Socket
import java.net.SocketException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

/**
 * OTA升级服务
 */
class OTAService1 (
    private val scope: CoroutineScope,
    private val onProgress: (Int, String) -> Unit,
    private val onFinish: () -> Unit,
    private val onError: (String) -> Unit
) {
    private val TAG = "OTAService"

    // Socket和连接管理
    internal var socket: Socket? = null
        private set

    // 连接状态
    internal var isConnected = false

    // OTA状态管理
    internal var otaAckCode = 0

    /**
     * Volatile so the polling loops below see each new value on every pass without locking.
     */
    @Volatile
    private var lastProgressCode = 0

    @Volatile
    private var lastAckCode = 0

    // 下载进度跟踪
    private var downloadStartTime = 0L

    /**
     * 发送CRC校验和并等待设备校验结果
     * @param md5Checksum MD5校验和字符串（32位16进制）
     * @return 发送是否成功
     */
    suspend fun sendCrcCheck(md5Checksum: String): Boolean = withContext(Dispatchers.IO) {
        if (!isConnected || !isSocketValid()) {
            safeOnError("OTA连接未建立或已失效")
            return@withContext false
        }

        // 重置ACK状态
        resetAckStatus()

        // 将MD5字符串转换为字节数组
        val md5Bytes = convertMd5StringToBytes(md5Checksum) ?: return@withContext false

        // 构建CRC校验帧
        val crcCheckFrame = createOtaFrame(0x03, md5Bytes)

        // 发送CRC校验帧
        val sendSuccess = sendFrame(crcCheckFrame)
        if (sendSuccess != true) {
            safeOnError("发送校验和失败")
            return@withContext false
        }

        // 更新进度
        updateProgress(80, "发送校验和，开始校验...")

        // 在主线程执行
        withContext(Dispatchers.Main) {
            // The CRC step runs on the main thread, then the ACK wait resumes on IO.
            runCrcCheckOnMain()
        }

        // 等待CRC校验ACK
        val crcAckReceived = waitForCrcAckInternal(90000L) // 90秒超时

        // With no ACK, this still returns true so the flow goes on. Only failures before the frame
        // is sent return false.
        if (!crcAckReceived) {
            if (otaAckCode == 0x05) {
                Log.d(TAG, "检测到升级成功信号")
                handleUpgradeFinalResult(true, "OTA升级成功")
                return@withContext true
            }
            // 长时间无ACK，但不立即报错
            // 设备可能正在重启或处理
            if (!isSocketValid()) {
                Log.d(TAG, "Socket已断开，设备可能正在重启")
                return@withContext true // 返回true继续后续流程
            }
            Log.w(TAG, "CRC ACK等待超时，继续流程")
            return@withContext true // 继续流程
        }

        // 根据CRC ACK响应处理
        when (otaAckCode) {
            0x03 -> {
                // CRC校验成功
                stopSmoothProgress()
            }
            0x04 -> {
                // CRC校验失败
                Log.w(TAG, "CRC校验失败")
            }
            0x05 -> {
                // 升级成功信号
                Log.d(TAG, "收到升级成功信号")
                handleUpgradeFinalResult(true, "OTA升级成功")
            }
            else -> {
                Log.w(TAG, "未知的CRC校验ACK响应: $otaAckCode")
            }
        }

        return@withContext true
    }

    /**
     * 将MD5字符串转换为字节数组
     * @param hexString MD5字符串（32位16进制）
     * @return 字节数组，失败时返回null
     */
    fun convertMd5StringToBytes(hexString: String): ByteArray? {
        if (hexString.isBlank()) {
            Log.e(TAG, "MD5字符串不能为空")
            return null
        }

        // 32 hex characters are parsed two at a time into 16 bytes.
        if (hexString.length != 32) {
            Log.e(TAG, "MD5字符串长度错误！应为32字符，实际为${hexString.length}字符")
            return null
        }

        val md5Bytes = ByteArray(16) // MD5是16字节
        for (i in 0 until 16) {
            val start = i * 2
            val end = start + 2
            val byteStr = hexString.substring(start, end)
            try {
                // Each pair becomes one signed byte, e.g. "ff" is 255, stored as -1.
                md5Bytes[i] = byteStr.toInt(16).toByte()
            } catch (e: NumberFormatException) {
                Log.e(TAG, "MD5字符串包含非十六进制字符！位置${start}: '$byteStr'")
                return null
            }
        }

        return md5Bytes
    }

    /**
     * 等待CRC校验ACK响应（内部使用）
     * @param timeoutMillis 超时时间（毫秒）
     * @return 是否收到有效响应
     */
    private suspend fun waitForCrcAckInternal(timeoutMillis: Long): Boolean {
        val startTime = System.currentTimeMillis()
        var upgradeStarted = false
        var disconnectStartTime: Long? = null // 跟踪断开开始时间
        try {
            while (true) {
                currentCoroutineContext().ensureActive()
                val elapsed = System.currentTimeMillis() - startTime
                // 超时检测
                if (elapsed > timeoutMillis) {
                    // On timeout this still reports success when an indicator exists or progress
                    // code 0x02 was seen, so false means nothing suggested the upgrade ran.
                    return hasUpgradeSuccessIndicators() || upgradeStarted
                }
                // 检测到升级成功，直接返回成功
                if (otaAckCode == 0x05) {
                    return true
                }
                // 检测到有效响应（0x03 或 0x02），直接返回成功
                if (otaAckCode == 0x03 || otaAckCode == 0x02) {
                    return true
                }
                // 检测升级是否已经开始
                if (lastProgressCode == 0x02) {
                    upgradeStarted = true
                }
                // 如果升级已开始且超过15秒，认为大概率已完成
                if (upgradeStarted && elapsed > 15000L) {
                    return true
                }
                // 处理 socket 处于关闭状态
                val s = socket
                if (s != null && s.isClosed) {
                    // 记录断开开始时间
                    if (disconnectStartTime == null) {
                        disconnectStartTime = System.currentTimeMillis()
                    }
                    val disconnectDuration = System.currentTimeMillis() - disconnectStartTime

                    // 断开超过3秒，检查是否有升级成功指标
                    if (disconnectDuration > 3000L) {
                        val hasUpgradeIndicators = hasUpgradeSuccessIndicators()
                        if (hasUpgradeIndicators || upgradeStarted) {
                            return true
                        }
                    }
                    // 设备重启阶段 — 不能立即返回失败
                    delay(500)
                    continue
                }
                // 重置断开时间（socket恢复连接时）
                disconnectStartTime = null
                // 脱离监听（连接已失效）
                if (!isConnected || !isSocketValid()) break
                delay(100)
            }
            return hasUpgradeSuccessIndicators() || upgradeStarted
        } catch (e: SocketException) {
        } catch (e: CancellationException) {
            return false
        } catch (e: Exception) {
            Log.e(TAG, "等待CRC ACK响应异常: ${e.message}")
            return false          // 其它异常直接判失败
        }
        // SocketException 统一走宽限等待
        if (hasUpgradeSuccessIndicators()) return true
        // After a SocketException the device may be mid-reboot, so wait another 2 s and succeed
        // only if an upgrade-success indicator has appeared by then.
        delay(2000)               // 再宽限 2 s，仍无指标才返回 false
        return hasUpgradeSuccessIndicators()
    }

    /**
     * 等待升级结果
     * @return 是否升级成功
     */
    suspend fun waitForUpgradeResult(): Boolean = withContext(Dispatchers.IO) {
        // 如果已经收到升级成功信号，直接返回成功
        if (otaAckCode == 0x05) {
            // A 0x05 already received means success even if the socket has since closed for the
            // reboot.
            updateProgress(100, "升级成功！设备即将重启")
            return@withContext true
        }

        if (!isConnected || !isSocketValid()) {
            safeOnError("OTA 连接已失效")
            return@withContext false
        }

        // 等待设备发送升级成功ACK
        val timeout = 180000L // 180秒超时
        val startTime = System.currentTimeMillis()
        var upgradeSuccess = false

        // Polls every 2 s for at most 180 s.
        while (System.currentTimeMillis() - startTime < timeout) {
            currentCoroutineContext().ensureActive()

            // 检查升级成功信号
            if (otaAckCode == 0x05) {
                upgradeSuccess = true
                break
            }

            // 检测Socket状态
            if (!isSocketValid()) {
                // Socket失效时，可能是设备正在重启
                delay(3000)

                // 重启后检查是否有升级成功的指标
                if (otaAckCode == 0x05 || lastAckCode == 0x05) {
                    upgradeSuccess = true
                    break
                }
                // The socket is gone without a success code, so the result below is false.
                break
            }

            delay(2000)
        }

        // 升级成功为最终进度（100%）
        if (upgradeSuccess || otaAckCode == 0x05) {
            val endTime = System.currentTimeMillis()
            // Whole seconds since downloadStartTime, e.g. 95,400 ms gives 95.
            val actualDuration = (endTime - downloadStartTime) / 1000

            // 进行最终升级时间校准
            calibrateWithActualTime(actualDuration, "upgrade")

            updateProgress(100, "升级成功，设备即将重启")
            handleUpgradeFinalResult(true, "OTA 升级成功")
            return@withContext true
        }

        // 升级超时
        Log.w(TAG, "等待升级结果超时")
        return@withContext false
    }
}
