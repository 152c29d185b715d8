package com.velritra.run.intelligence.yyota

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.google.zxing.integration.android.IntentIntegrator
import java.net.URLDecoder

/**
 * OTA固件更新Activity
 */
class OTAUpdateActivity : AppCompatActivity() {

    private var targetWifiSSID: String? = null
    private var targetWifiPassword: String? = null
    internal val Tag: String = OTAUpdateActivity::class.java.simpleName

    private val CAMERA_PERMISSION_REQUEST_CODE = 1002
    private val permissionCallbacks: MutableMap<Int, PermissionCallback> = mutableMapOf()

    /**
     * 权限回调接口
     */
    interface PermissionCallback {
        fun onPermissionGranted()
        fun onPermissionDenied()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Log.d(Tag, "权限请求结果: requestCode=$requestCode, permissions=${permissions.toList()}, results=${grantResults.toList()}")

        // Removing the callback makes it one-shot. A registered callback wins over the
        // request-code branches below, even for the camera code.
        val callback = permissionCallbacks.remove(requestCode)
        // An empty result array, as when the request is interrupted, counts as denied rather than
        // as "all of nothing granted".
        val allGranted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }

        when {
            callback != null -> {
                if (allGranted) {
                    callback.onPermissionGranted()
                } else {
                    callback.onPermissionDenied()
                }
            }

            // 相机权限
            requestCode == CAMERA_PERMISSION_REQUEST_CODE -> {
                // Only the first grant result is checked here.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startQRCodeScanner()
                } else {
                    Toast.makeText(this, "需要相机权限才能扫描二维码", Toast.LENGTH_LONG).show()
                    showPermissionSettingsDialog("相机")
                }
            }

            // WiFi权限 - 请求码 1004/1005
            requestCode == 1004 || requestCode == 1005 -> {
                if (allGranted) {
                    Log.i(Tag, "WiFi权限已授予")
                    Toast.makeText(this, "权限已授予，请重新扫描二维码连接WiFi", Toast.LENGTH_LONG).show()
                } else {
                    Log.e(Tag, "WiFi权限被拒绝")
                    // getOrNull counts a permission with no matching result as denied.
                    val deniedPermissions = permissions.filterIndexed { index, _ ->
                        grantResults.getOrNull(index) != PackageManager.PERMISSION_GRANTED
                    }

                    Toast.makeText(
                        this,
                        "需要${deniedPermissions.joinToString()}权限才能连接WiFi",
                        Toast.LENGTH_LONG
                    ).show()
                    showPermissionSettingsDialog("WiFi")
                }
            }
        }
    }

    /**
     * 显示权限设置对话框
     */
    private fun showPermissionSettingsDialog(permissionName: String) {
        AlertDialog.Builder(this)
            .setTitle("权限设置")
            .setMessage("需要在设置中授予$permissionName 权限才能使用此功能")
            .setPositiveButton("去设置") { _, _ ->
                val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    // The package URI opens this app's own details page in system settings.
                    data = Uri.fromParts("package", packageName, null)
                }
                startActivity(intent)
            }
            .setNegativeButton("取消", null)
            .show()
    }

    private fun startQRCodeScanner() {
        try {
            val intent = Intent(this, CustomQRScannerActivity::class.java)
            startActivityForResult(intent, 1006)
            Log.i(Tag, "二维码扫描器已启动")
        } catch (e: Exception) {
            Log.e(Tag, "启动二维码扫描器失败: ${e.message}")
            Toast.makeText(this, "启动扫描器失败: ${e.message}", Toast.LENGTH_LONG).show()
            // Fallback chain: custom scanner, then ZXing's capture screen, then the system camera.
            try {
                val integrator = IntentIntegrator(this).apply {
                    setDesiredBarcodeFormats("QR_CODE")
                    setPrompt("请扫描仪表上的二维码")
                    setCameraId(0)
                    setBeepEnabled(true)
                    setBarcodeImageEnabled(true)
                    setOrientationLocked(false)
                    setCaptureActivity(PortraitCaptureActivity::class.java)
                }
                integrator.initiateScan()
            } catch (e2: Exception) {
                startSystemCameraForQR()
            }
        }
    }

    private fun startSystemCameraForQR() {
        try {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            if (intent.resolveActivity(packageManager) != null) {
                // Reuses 1002 as an activity request code. Permission results arrive through
                // onRequestPermissionsResult, so this does not collide with the camera permission
                // branch.
                startActivityForResult(intent, CAMERA_PERMISSION_REQUEST_CODE)
            } else {
                Toast.makeText(this, "无法启动相机，请手动输入WiFi信息", Toast.LENGTH_LONG).show()
            }
        } catch (e: Exception) {
            Log.e(Tag, "启动系统相机失败: ${e.message}")
            Toast.makeText(this, "请手动输入WiFi信息", Toast.LENGTH_LONG).show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.d(Tag, "onActivityResult: requestCode=$requestCode, resultCode=$resultCode")

        if (requestCode == 1006) {
            when (resultCode) {
                // The custom scanner reports success with result code 1 and the text in
                // "scan_result". An empty text is dropped silently. Other result codes fall
                // through to ZXing parsing.
                1 -> {
                    val result = data?.getStringExtra("scan_result")
                    if (!result.isNullOrEmpty()) {
                        Log.i(Tag, "自定义扫描器结果: $result")
                        parseQRCodeAndConnect(result)
                    }
                    return
                }

                RESULT_CANCELED -> {
                    Log.w(Tag, "扫描取消")
                    Toast.makeText(this, "扫描取消", Toast.LENGTH_SHORT).show()
                    return
                }
            }
        }

        // Non-null only for a ZXing scan result. Anything else goes to super.
        val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        if (result != null) {
            if (result.contents != null) {
                Log.i(Tag, "ZXing扫描结果: ${result.contents}")
                parseQRCodeAndConnect(result.contents)
            } else {
                Log.w(Tag, "扫描取消")
                Toast.makeText(this, "扫描取消", Toast.LENGTH_SHORT).show()
            }
            return
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun parseQRCodeAndConnect(qrContent: String) {
        try {
            Log.i(Tag, "解析二维码内容: $qrContent")
            logInfo("解析二维码内容: $qrContent")

            var ssid: String? = null
            var password: String? = null

            when {
                qrContent.startsWith("WIFI:") -> {
                    // Only the S: and P: fields are read. T: is accepted and ignored.
                    val parts = qrContent.split(";")
                    for (part in parts) {
                        when {
                            part.startsWith("S:") -> ssid = part.substring(2)
                            part.startsWith("P:") -> password = part.substring(2)
                            part.startsWith("T:") -> {
                            }
                        }
                    }
                }

                // Runs only when there is no ':', so WIFI: payloads and URLs with commas never
                // land here. "Home, secret" gives SSID "Home" and password "secret". Fields after
                // the second are ignored.
                qrContent.contains(",") && !qrContent.contains(":") -> {
                    val parts = qrContent.split(",")
                    if (parts.size >= 2) {
                        ssid = parts[0].trim()
                        password = parts[1].trim()
                    } else if (parts.size == 1) {
                        ssid = parts[0].trim()
                        password = ""
                    }
                }

                // Reached when there is no comma, or when a comma appears together with ':'.
                // "Home;pw" gives SSID "Home" and password "pw".
                qrContent.contains(";") -> {
                    val parts = qrContent.split(";")
                    if (parts.size >= 2) {
                        ssid = parts[0].trim()
                        password = parts[1].trim()
                    }
                }

                qrContent.contains("?") -> {
                    // The lowercase names win over S/P. Matching is case-sensitive.
                    ssid = parseUrlParameter(qrContent, "ssid") ?: parseUrlParameter(qrContent, "S")
                    password = parseUrlParameter(qrContent, "pwd") ?: parseUrlParameter(qrContent, "P")
                }

                else -> {
                    // The whole content is taken as the SSID of an open network.
                    ssid = qrContent.trim()
                    password = ""
                }
            }

            // Quote characters are removed anywhere in the value, not only at the ends, so
            // 'My"Net' becomes MyNet.
            ssid = ssid?.trim()?.replace("\"", "")?.replace("'", "")
            password = password?.trim()?.replace("\"", "")?.replace("'", "")

            if (!ssid.isNullOrEmpty()) {
                targetWifiSSID = ssid
                // An empty password is passed on for open networks.
                targetWifiPassword = password ?: ""
                // The password itself is never logged, only whether one exists.
                Log.i(Tag, "解析成功: SSID=$ssid, Password=${if (!password.isNullOrEmpty()) "***" else "无密码"}")
                logInfo("解析成功: SSID=$ssid")
                updateWiFiStatus("正在连接: $ssid")
                connectToWifi(ssid, password ?: "")
            } else {
                Toast.makeText(this, "无法解析二维码: 未找到SSID", Toast.LENGTH_LONG).show()
                Log.e(Tag, "无法解析二维码内容: $qrContent")
                logError("无法解析二维码内容: $qrContent")
                updateWiFiStatus("二维码解析失败")
                AlertDialog.Builder(this)
                    .setTitle("二维码内容")
                    .setMessage(
                        "原始内容: $qrContent\n\n请确保格式正确\n\n支持格式:\n• WIFI:S:SSID;T:WPA;P:PASSWORD;;\n• SSID,PASSWORD\n• SSID;PASSWORD\n• URL?ssid=xxx&pwd=xxx"
                    )
                    .setPositiveButton("确定", null)
                    .show()
            }
        } catch (e: Exception) {
            Toast.makeText(this, "解析二维码失败: ${e.message}", Toast.LENGTH_LONG).show()
            Log.e(Tag, "解析二维码失败: ${e.message}", e)
            logError("解析二维码失败: ${e.message}")
            updateWiFiStatus("二维码解析失败")
        }
    }

    private fun parseUrlParameter(url: String, paramName: String): String? {
        return try {
            // The whole string is decoded before matching, so '+' becomes a space. A malformed
            // %-escape throws, and that is reported as null.
            val decodedUrl = URLDecoder.decode(url, "UTF-8")
            val pattern = "$paramName=([^&]*)".toRegex()
            val matchResult = pattern.find(decodedUrl)
            matchResult?.groupValues?.get(1)?.trim()
        } catch (e: Exception) {
            Log.e(Tag, "解析 URL 参数失败：${e.message}")
            null
        }
    }

}
