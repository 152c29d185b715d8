package com.velritra.run.intelligence.yyota

import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OTAUpdateActivity : AppCompatActivity() {
    // 日志标签
    private val Tag = "YYOTA"
    // WiFi连接状态管理
    private var isWifiConnecting = false
    private var isWifiConnected = false
    // WiFi连接重试次数
    private var wifiConnectRetryCount = 0
    // 主线程Handler，用于在主线程执行UI操作
    private val handler = Handler(Looper.getMainLooper())
    // WiFi连接管理器
    private lateinit var wifiConnectionManager: WifiConnectionManager
    // 扫描与连接任务所用的协程作用域
    private val coroutineScope = CoroutineScope(Dispatchers.Main + Job())

    // 连接WiFi方法
    private fun connectToWifi(ssid: String, password: String) {
        // 防止重复连接
        if (isWifiConnecting || isWifiConnected) {
            Log.d(Tag, "WiFi 正在连接或已连接，跳过")
            return
        }
        isWifiConnecting = true
        // 重置重试计数
        wifiConnectRetryCount = 0

        // 先检查WiFi功能是否开启
        if (!wifiConnectionManager.isWifiEnabled()) {
            Toast.makeText(this, "请先开启WiFi", Toast.LENGTH_LONG).show()
            updateWiFiStatus("WiFi未开启")
            // 引导用户到设置页开启WiFi
            AlertDialog.Builder(this)
                .setTitle("WiFi未开启")
                .setMessage("请先开启WiFi后再连接仪表")
                .setPositiveButton("打开WiFi设置") { _, _ ->
                    wifiConnectionManager.openWifiSettings()
                }
                .setNegativeButton("取消", null)
                .show()
            return
        }

        // API33+检查NEARBY_WIFI_DEVICES权限，以下版本检查定位权限
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            // API33+ 检查附近设备权限
            if (checkSelfPermission(android.Manifest.permission.NEARBY_WIFI_DEVICES) != PackageManager.PERMISSION_GRANTED) {
                Log.w(Tag, "缺少 NEARBY_WIFI_DEVICES 权限")
                AlertDialog.Builder(this)
                    .setTitle("需要权限")
                    .setMessage("连接WiFi需要\"附近设备\"权限，请授予权限后重试")
                    .setPositiveButton("授予权限") { _, _ ->
                        requestPermissions(
                            wifiConnectionManager.getRequiredPermissions(),
                            1005
                        ) { allGranted ->
                            if (allGranted) {
                                Log.i(Tag, "权限已授予，重新尝试连接WiFi")
                                // 延迟重试连接
                                handler.postDelayed({
                                    connectToWifi(ssid, password)
                                }, 500)
                            } else {
                                Toast.makeText(this, "权限被拒绝，无法连接WiFi", Toast.LENGTH_LONG).show()
                                updateWiFiStatus("权限被拒绝")
                            }
                        }
                    }
                    .setNegativeButton("取消", null)
                    .show()
                return
            }
        } else {
            // API33以下检查定位权限
            if (!wifiConnectionManager.hasLocationPermission()) {
                Log.w(Tag, "缺少位置权限")
                AlertDialog.Builder(this)
                    .setTitle("需要权限")
                    .setMessage("连接WiFi需要\"位置\"权限，请授予权限后重试")
                    .setPositiveButton("授予权限") { _, _ ->
                        requestPermissions(
                            wifiConnectionManager.getRequiredPermissions(),
                            1005
                        ) { allGranted ->
                            if (allGranted) {
                                Log.i(Tag, "权限已授予，重新尝试连接WiFi")
                                handler.postDelayed({
                                    connectToWifi(ssid, password)
                                }, 500)
                            } else {
                                Toast.makeText(this, "权限被拒绝，无法连接WiFi", Toast.LENGTH_LONG).show()
                                updateWiFiStatus("权限被拒绝")
                            }
                        }
                    }
                    .setNegativeButton("取消", null)
                    .show()
                return
            }
        }

        // 检查WiFi密码是否有效
        if (password.isNotEmpty() && password.length < 8) {
            Toast.makeText(this, "WiFi密码长度不足8位，请检查二维码内容", Toast.LENGTH_LONG).show()
            updateWiFiStatus("密码格式错误")
            return
        }

        // 使用WifiConnectionManager进行连接
        coroutineScope.launch {
            try {
                // 首先诊断目标WiFi网络的状态
                wifiConnectionManager.diagnoseWifiState(ssid)

                // 在主线程显示诊断信息
                withContext(Dispatchers.Main) {
                    logError("=== WiFi网络诊断 ===")
                    logError("如果发现同样SSID但标记为\"NOT CONNECTABLE\"的网络，说明是设备缓存问题")
                    logError("建议：在系统设置中删除该WiFi网络配置，然后重试")
                }

                // 扫描WiFi网络
                val scanResults = wifiConnectionManager.scanWifi()
                // Scan results may report the SSID with or without surrounding quotes, so both
                // forms are compared, ignoring case. For example, "\"Meter\"" matches the target
                // "meter".
                var targetScanResult = scanResults.find {
                    it.SSID.equals(ssid, ignoreCase = true) || it.SSID.replace("\"", "").equals(ssid, ignoreCase = true)
                }

                // 如果第一次扫描结果为空，再次扫描
                if (targetScanResult == null && scanResults.isEmpty()) {
                    Log.w(Tag, "第一次扫描失败，尝试再次扫描...")
                    updateWiFiStatus("再次扫描WiFi...")
                    // This suspends the coroutine rather than blocking the main thread, giving the
                    // scanner 2 seconds before the retry.
                    delay(2000)
                    val secondScan = wifiConnectionManager.scanWifi()
                    targetScanResult = secondScan.find {
                        it.SSID.equals(ssid, ignoreCase = true) || it.SSID.replace("\"", "").equals(ssid, ignoreCase = true)
                    }
                    if (targetScanResult != null) {
                        Log.i(Tag, "第二次扫描成功找到目标WiFi: $ssid")
                    }
                }

                // 在主线程更新UI
                withContext(Dispatchers.Main) {
                    // The captured var is copied into a val so it can be smart-cast to non-null
                    // inside this lambda.
                    val scanResult = targetScanResult
                    if (scanResult != null) {
                        Log.i(Tag, "找到目标WiFi网络: ${scanResult.SSID}, 信号强度: ${scanResult.level}dBm, 安全类型: ${scanResult.capabilities}")
                        updateWiFiStatus("找到WiFi网络: $ssid (信号:${scanResult.level}dBm)")
                    } else {
                        Log.w(Tag, "扫描后仍未找到目标WiFi网络: $ssid")
                        Log.w(Tag, "可用的WiFi网络列表:")
                        scanResults.forEach { result ->
                            Log.w(Tag, "  - ${result.SSID} (信号: ${result.level}dBm)")
                        }

                        // 作为备选方案，允许尝试连接（即使没有扫描到）
                        Log.w(Tag, "作为备选方案，将尝试直接连接WiFi")
                        Log.w(Tag, "这适用于设备掉电后重新上电的情况")
                        updateWiFiStatus("扫描受限，尝试直接连接")

                        // 显示用户提示
                        AlertDialog.Builder(this@OTAUpdateActivity)
                            .setTitle("扫描受限")
                            .setMessage("当前无法扫描到目标WiFi网络\n\n可能原因：\n• 仪表处于深度睡眠状态\n• WiFi广播已暂停\n• 扫描功能受限\n\n解决方案：\n• 尝试唤醒仪表（边充电边打开车把护手红钮盖）\n• 重启蓝牙\n• 手动连接WiFi\n\n是否现在尝试直接连接WiFi？")
                            .setPositiveButton("尝试连接") { _, _ -> }
                            .setNegativeButton("手动连接") { _, _ ->
                                try {
                                    wifiConnectionManager.openWifiSettings()
                                } catch (e: Exception) {
                                    Log.e(Tag, "打开WiFi设置失败", e)
                                }
                            }
                            .setNeutralButton("取消") { _, _ -> }
                            .show()
                    }
                }

                // 在主线程更新连接状态
                withContext(Dispatchers.Main) {
                    updateWiFiStatus("正在连接WiFi: $ssid")
                }

                // 调用WifiConnectionManager进行连接
                val connectionCallback = WifiConnectionResultListener(this@OTAUpdateActivity, ssid)
                wifiConnectionManager.connectToWifi(ssid, password, connectionCallback)

            } catch (e: Exception) {
                Log.e(Tag, "WiFi连接异常: ${e.message}", e)
                logError("WiFi连接异常: ${e.message}")
                // 在主线程提示异常
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    updateWiFiStatus("连接异常: ${e.message}")
                    Toast.makeText(this@OTAUpdateActivity, "WiFi连接异常\n${e.message}", Toast.LENGTH_LONG).show()
                } else {
                    handler.post {
                        updateWiFiStatus("连接异常: ${e.message}")
                        Toast.makeText(this@OTAUpdateActivity, "WiFi连接异常\n${e.message}", Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
    }
}
