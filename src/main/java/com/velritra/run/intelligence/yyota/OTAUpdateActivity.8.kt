package com.velritra.run.intelligence.yyota

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OTAUpdateActivity : AppCompatActivity() {

    /**
     * Must be assigned before displayDeviceInfo or continueOta runs; otherwise access throws
     * UninitializedPropertyAccessException.
     */
    public lateinit var otaService: OTAService

    /**
     * Bound to the main looper so UI work from background threads runs on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    private val Tag = "OTAUpdate"

    /**
     * Runs every query on the IO dispatcher. A key is added only when its getter returns non-null.
     * If any getter throws, the rest are skipped and the keys gathered so far are still returned.
     */
    private suspend fun displayDeviceInfo(): MutableMap<String, String> {
        return withContext(Dispatchers.IO) {
            val completeServerInfo = mutableMapOf<String, String>()

            try {
                // 获取WiFi MAC地址
                otaService.getWifiMac()?.let { mac ->
                    completeServerInfo["mac"] = mac
                    Log.i(Tag, "获取到MAC地址: $mac")
                }
                // 获取设备SN序列号
                otaService.getDeviceSn()?.let { sn ->
                    completeServerInfo["sn"] = sn
                    Log.i(Tag, "获取到SN序列号: $sn")
                }
                // 获取设备rootfs版本
                otaService.getDeviceVersion()?.let { version ->
                    completeServerInfo["rootfsVersion"] = version
                    Log.i(Tag, "获取到Rootfs版本: $version")
                }
                // 获取设备原始厂商信息
                otaService.getDeviceManufacturer()?.let { manufacturer ->
                    completeServerInfo["manufacturer"] = manufacturer
                    Log.i(Tag, "获取到厂商信息: $manufacturer")
                }
                // 获取设备产品型号
                otaService.getDeviceModel()?.let { model ->
                    completeServerInfo["model"] = model
                    Log.i(Tag, "获取到产品型号: $model")
                }
                otaService.getDeviceUIVersion()?.let { model ->
                    completeServerInfo["uiVersion"] = model
                    Log.i(Tag, "获取到UI版本: $model")
                }
                otaService.getDeviceKernelVersion()?.let { model ->
                    completeServerInfo["kernelVersion"] = model
                    Log.i(Tag, "获取到内核版本: $model")
                }
                otaService.getDeviceMCUVersion()?.let { mcu ->
                    completeServerInfo["mcuVersion"] = mcu
                    Log.i(Tag, "获取到MCU版本: $mcu")
                }
                otaService.getDeviceHardwareVersion()?.let { hardwareVersion ->
                    completeServerInfo["hardwareVersion"] = hardwareVersion
                    Log.i(Tag, "获取到硬件版本: $hardwareVersion")
                }

            } catch (e: Exception) {
                Log.e(Tag, "获取设备信息异常: ${e.message}")
                logError("获取设备信息异常: ${e.message}")
            }

            completeServerInfo
        }
    }

    private suspend fun continueOta(fileUrl: String, otaFilePath: String) {
        // totalSize is File.length(), so a missing or unreadable file sends a size of 0 rather
        // than failing here.
        try {
            // 获取OTA包总大小
            val totalSize = File(otaFilePath).length()
            
            // 向仪表发送开始OTA命令
            val startSuccess = otaService.startOTA()

            // Steps are strictly ordered: the URL is sent only after start is confirmed, and the
            // download wait only after the URL is confirmed. A failure at either step ends the
            // update without running later steps.
            if (startSuccess) {

                Log.i(Tag, "仪表已确认开始OTA")
                logInfo("仪表已确认开始OTA")
                
                // 发送文件URL到仪表
                val urlSuccess = otaService.sendFileUrl(fileUrl, totalSize)

                if (urlSuccess) {

                    Log.i(Tag, "仪表已确认文件URL，将开始下载...")
                    logInfo("仪表已确认文件URL，将开始下载...")

                    Log.i(Tag, "仪表正在从 ${fileUrl} 下载OTA包...")
                    logInfo("仪表正在从 ${fileUrl} 下载OTA包...")

                    // 等待下载完成
                    val downloadSuccess = otaService.waitForDownloadComplete()
                    
                    if (downloadSuccess) {
                        // 下载完成后进行CRC校验
                        continueWithCrcCheck(otaFilePath)
                    } else {
                        // 显示下载超时对话框
                        if (Looper.myLooper() == Looper.getMainLooper()) {
                            // Dialogs must be built on the main thread. When already on the main
                            // looper the dialog is shown directly; otherwise the same dialog is
                            // posted through handler at 132.
                            AlertDialog.Builder(this@OTAUpdateActivity)
                                .setTitle("下载超时")
                                .setMessage("仪表下载OTA包超时，可能原因：\n1. 网络连接不稳定\n2. 仪表下载速度较慢\n3. 文件过大\n\n是否继续执行CRC校验？")
                                .setPositiveButton("继续") { _, _ ->
                                    continueWithCrcCheck(otaFilePath)
                                }
                                .setNegativeButton("重试等待") { _, _ ->
                                    // 重新等待下载完成
                                    lifecycleScope.launch {
                                        // Retries the wait once per press in lifecycleScope, so it
                                        // stops if the activity is destroyed. A second timeout
                                        // ends with failure and does not show the dialog again.
                                        val retrySuccess = otaService.waitForDownloadComplete()
                                        if (retrySuccess) {
                                            continueWithCrcCheck(otaFilePath)
                                        } else {
                                            otaComplete(false, "仪表下载OTA包超时")
                                        }
                                    }
                                }
                                .setNeutralButton("取消", null)
                                .show()
                        } else {
                            handler.post {
                                AlertDialog.Builder(this@OTAUpdateActivity)
                                    .setTitle("下载超时")
                                    .setMessage("仪表下载OTA包超时，可能原因：\n1. 网络连接不稳定\n2. 仪表下载速度较慢\n3. 文件过大\n\n是否继续执行CRC校验？")
                                    .setPositiveButton("继续") { _, _ ->
                                        continueWithCrcCheck(otaFilePath)
                                    }
                                    .setNegativeButton("重试等待") { _, _ ->
                                        // 重新等待下载完成
                                        lifecycleScope.launch {
                                            val retrySuccess = otaService.waitForDownloadComplete()
                                            if (retrySuccess) {
                                                continueWithCrcCheck(otaFilePath)
                                            } else {
                                                otaComplete(false, "仪表下载OTA包超时")
                                            }
                                        }
                                    }
                                    .setNeutralButton("取消", null)
                                    .show()
                            }
                        }

                    }

                } else {
                    otaComplete(false, "发送文件URL失败")
                }
            } else {
                otaComplete(false, "发送开始OTA命令失败")
            }

        } catch (e: Exception) {
            // Covers startOTA, sendFileUrl, the first wait and a direct continueWithCrcCheck call.
            // Dialog button callbacks run later, outside this try.
            Log.e(Tag, "OTA升级过程异常: ${e.message}")
            logError("OTA升级过程异常: ${e.message}")
            otaComplete(false, "OTA升级过程异常: ${e.message}")
        }
    }

}
