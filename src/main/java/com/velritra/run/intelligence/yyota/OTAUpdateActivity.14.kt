package com.velritra.run.intelligence.yyota

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OTAUpdateActivity : AppCompatActivity() {

    /**
     * 直接连接到指定WiFi
     * 使用WifiConnectionManager进行连接
     */
    private fun directConnectToWifi(ssid: String, password: String) {
        // 检查WiFi是否开启
        if (!wifiConnectionManager.isWifiEnabled()) {
            Toast.makeText(this, "请先开启WiFi", Toast.LENGTH_LONG).show()
            updateWiFiStatus("WiFi未开启")

            AlertDialog.Builder(this)
                .setTitle("WiFi未开启")
                .setMessage("请先开启WiFi后再连接仪表")
                .setPositiveButton("打开WiFi设置") { _, _ ->
                    wifiConnectionManager.openWifiSettings()
                }
                .setNegativeButton("取消", null)
                .show()
            // Returns without connecting. The user has to start the connection again after turning
            // WiFi on.
            return
        }

        // 检查权限 - API 33+ 使用 NEARBY_WIFI_DEVICES，低版本使用 LOCATION
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            // API 33+ 需要 NEARBY_WIFI_DEVICES 权限
            if (checkSelfPermission(android.Manifest.permission.NEARBY_WIFI_DEVICES) !=
                android.content.pm.PackageManager.PERMISSION_GRANTED) {
                Log.w(Tag, "缺少 NEARBY_WIFI_DEVICES 权限")

                AlertDialog.Builder(this)
                    .setTitle("需要权限")
                    .setMessage("连接WiFi需要\"附近设备\"权限，请授予权限后重试")
                    .setPositiveButton("授予权限") { _, _ ->
                        requestPermissions(wifiConnectionManager.getRequiredPermissions(), 1005) { granted ->
                            if (granted) {
                                // After permission is granted, the whole method runs again after
                                // 1000 ms, so the WiFi and permission checks are repeated before
                                // connecting.
                                Handler(Looper.getMainLooper()).postDelayed({
                                    directConnectToWifi(ssid, password)
                                }, 1000)
                            }
                        }
                    }
                    .setNegativeButton("取消", null)
                    .show()
                return
            }
        } else {
            // 低版本需要 LOCATION 权限
            if (!wifiConnectionManager.hasLocationPermission()) {
                Log.w(Tag, "缺少位置权限")

                AlertDialog.Builder(this)
                    .setTitle("需要权限")
                    .setMessage("连接WiFi需要\"位置\"权限，请授予权限后重试")
                    .setPositiveButton("授予权限") { _, _ ->
                        requestPermissions(wifiConnectionManager.getRequiredPermissions(), 1005) { granted ->
                            if (granted) {
                                Handler(Looper.getMainLooper()).postDelayed({
                                    directConnectToWifi(ssid, password)
                                }, 1000)
                            }
                        }
                    }
                    .setNegativeButton("取消", null)
                    .show()
                return
            }
        }

        // 检查WiFi密码长度（WPA2最少8位）
        if (password.isNotEmpty() && password.length < 8) {
            Toast.makeText(this, "WiFi密码长度不足8位，请检查二维码内容", Toast.LENGTH_LONG).show()
            updateWiFiStatus("密码格式错误")
            return
        }

        // 在协程中连接WiFi
        coroutineScope.launch {
            try {
                // UI updates are switched to the main dispatcher because the thread of
                // coroutineScope is not fixed here.
                withContext(Dispatchers.Main) {
                    updateWiFiStatus("正在连接: $ssid")
                }

                wifiConnectionManager.connectToWifiDirect(ssid, password, object : WifiConnectionManager.WifiConnectionListener {
                    override fun onConnected(connectedSsid: String) {
                        updateWiFiStatus("连接成功: $ssid")
                        logInfo("WiFi连接成功: $ssid")
                    }

                    override fun onConnectionFailed(error: String) {
                        showWifiErrorDialog(ssid, error)
                    }
                })

            } catch (e: Exception) {
                Log.e(Tag, "WiFi连接异常: ${e.message}")

                withContext(Dispatchers.Main) {
                    updateWiFiStatus("连接异常: ${e.message}")
                }
            }
        }
    }

    /**
     * 显示WiFi连接错误对话框
     */
    private fun showWifiErrorDialog(ssid: String, error: String?) {
        // 最后一次检查是否已连接
        if (wifiConnectionManager.isWifiConnectedEnhanced(ssid)) {
            // 已连接，更新状态并显示成功
            if (Looper.myLooper() == Looper.getMainLooper()) {
                updateWiFiStatus("连接成功: $ssid")
                logInfo("WiFi连接成功: $ssid")
                Toast.makeText(this, "WiFi连接成功", Toast.LENGTH_SHORT).show()
            } else {

                // This may run off the main thread, so UI updates are posted to the handler.
                handler.post {
                    updateWiFiStatus("连接成功: $ssid")
                    logInfo("WiFi连接成功: $ssid")
                    Toast.makeText(this, "WiFi连接成功", Toast.LENGTH_SHORT).show()
                }
            }
            return
        }


        AlertDialog.Builder(this)
            .setTitle("WiFi连接失败")
            .setMessage("SSID: $ssid\n错误: $error\n\n可能的原因：\n• 密码错误\n• WiFi信号弱\n• 设备不支持当前频段\n• 需要手动连接")
            .setPositiveButton("手动连接") { _, _ ->
                // 打开WiFi设置
                wifiConnectionManager.openWifiSettings()
            }
            .setNeutralButton("重试") { _, _ ->
                if (targetWifiSSID != null && targetWifiPassword != null) {
                    // The !! is needed because these are mutable properties that cannot be
                    // smart-cast. Retry uses the stored target, not the ssid shown in this dialog.
                    val ssidValue = targetWifiSSID!!
                    val passwordValue = targetWifiPassword!!
                    connectToWifi(ssidValue, passwordValue)
                }
            }
            .setNegativeButton("直接连接") { _, _ ->
                if (targetWifiSSID != null && targetWifiPassword != null) {
                    val ssidValue = targetWifiSSID!!
                    val passwordValue = targetWifiPassword!!
                    directConnectToWifi(ssidValue, passwordValue)
                }
            }
            .show()
    }

    /**
     * 显示手动连接对话框
     */
    private fun showManualConnectDialog(ssid: String) {
        AlertDialog.Builder(this)
            .setTitle("手动连接")
            .setMessage("请在系统WiFi设置中连接到:\n$ssid\n\n连接成功后返回应用继续")
            .setPositiveButton("打开WiFi设置") { _, _ ->
                wifiConnectionManager.openWifiSettings()
            }
            .setNegativeButton("稍后", null)
            .show()
    }


    /**
     * 请求权限（带回调）
     * @param permissions 权限数组
     * @param requestCode 请求码
     * @param callback 权限请求结果的回调
     */
    private fun requestPermissions(
        permissions: Array<String>,
        requestCode: Int,
        callback: (Boolean) -> Unit = {}
    ) {
        // 保存回调
        permissionCallbacks[requestCode] = object : PermissionCallback {
            // Callbacks are keyed by request code, so a later request with the same code replaces
            // this one before it fires.
            override fun onPermissionResult(granted: Boolean) {
                callback(granted)
            }
        }

        // 请求权限
        ActivityCompat.requestPermissions(this, permissions, requestCode)
    }


    /**
     * 请求WiFi相关权限
     */
    private fun requestWifiPermissions() {
        val permissions = wifiConnectionManager.getRequiredPermissions()
        // Only permissions not yet granted are requested; if none are missing, no request is made.
        val permissionsToRequest = permissions.filter {
            checkSelfPermission(it) != android.content.pm.PackageManager.PERMISSION_GRANTED
        }

        if (permissionsToRequest.isNotEmpty()) {
            Log.i(Tag, "请求权限: $permissionsToRequest")
            // This uses code 1005 with the default no-op callback, which replaces any retry
            // callback registered under 1005 by directConnectToWifi.
            requestPermissions(permissionsToRequest.toTypedArray(), 1005)
        }
    }

    /**
     * 检查位置权限
     */
    private fun hasLocationPermission(): Boolean {
        return wifiConnectionManager.hasLocationPermission()
    }

    /**
     * 重定向到 requestWifiPermissions
     */
    private fun requestLocationPermission() {
        requestWifiPermissions()
    }

    /**
     * 格式化IP地址
     */
    private fun formatIpAddress(ipAddress: Int): String {
        return String.format(
            Locale.US,
            "%d.%d.%d.%d",
            ipAddress and 0xFF,
            ipAddress shr 8 and 0xFF,
            ipAddress shr 16 and 0xFF,
            ipAddress shr 24 and 0xFF
        )
    }
}
