package com.velritra.run.intelligence.yyota

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.velritra.run.intelligence.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OTAUpdateActivity : AppCompatActivity() {

    internal val Tag = "OTAUpdateActivity"

    // UI组件
    private lateinit var rgMode: RadioGroup
    private lateinit var rbLocalMode: RadioButton
    private lateinit var btnStart: Button
    private lateinit var btnStop: Button
    private lateinit var btnGetDeviceInfo: Button
    private lateinit var btnRefreshDeviceInfo: Button
    private lateinit var btnSelectFile: Button
    private lateinit var btnDownload: Button
    private lateinit var btnStartServer: Button
    private lateinit var btnStopServer: Button
    private lateinit var btnScanQRCode: Button
    private lateinit var btnExportLog: Button
    internal lateinit var tvDeviceInfo: TextView

    // 业务逻辑组件
    internal lateinit var otaService: OTAService
    /**
     * Bound to the main looper, so posted blocks run on the UI thread even when the caller is on
     * another thread.
     */
    internal val handler = Handler(Looper.getMainLooper())
    /**
     * Coroutines launched here start on the main thread, so they may touch views before their
     * first suspension.
     */
    internal val coroutineScope = CoroutineScope(Dispatchers.Main)

    // 状态管理
    private var selectedOtaFilePath: String? = null
    /**
     * Only 0 and 1 are used; updateModeUI changes layout visibility for nothing else.
     */
    private var currentMode = 0  // 0: 网络模式, 1: 本地文件模式
    internal var isUpgrading = false
    private var isDownloading = false

    private fun setupClickListeners() {
        // 开始升级
        btnStart.setOnClickListener {
            startOta()
        }

        // 停止升级
        btnStop.setOnClickListener {
            stopOta()
        }

        // 获取设备信息
        btnGetDeviceInfo.setOnClickListener {
            getDeviceInfo()
        }

        // 刷新设备信息
        btnRefreshDeviceInfo.setOnClickListener {
            refreshDeviceInfo()
        }

        // 选择OTA文件
        btnSelectFile.setOnClickListener {
            selectOtaFile()
        }

        // 下载OTA包
        btnDownload.setOnClickListener {
            downloadOtaPackage()
        }

        // 启动服务器
        btnStartServer.setOnClickListener {
            startHttpServer(false)
        }

        // 停止服务器
        btnStopServer.setOnClickListener {
            stopHttpServer()
        }


        // 扫描二维码
        btnScanQRCode.setOnClickListener {
            checkCameraPermissionAndScan()
        }

        // 导出日志
        btnExportLog.setOnClickListener {
            exportLog()
        }
    }

    private fun setupModeChangeListener() {
        rgMode.setOnCheckedChangeListener { _, checkedId ->
            currentMode = when (checkedId) {
                // Any other id, including -1 when the group is cleared, falls back to network
                // mode.
                R.id.rbLocalMode -> 1
                else -> 0
            }
            // The layout switches before the log entry, so the log reflects a mode already shown.
            updateModeUI()
            Log.i(Tag,"切换到${if (currentMode == 0) "网络下载" else "本地文件"}模式")
            logInfo("切换到${if (currentMode == 0) "网络下载" else "本地文件"}模式")
        }
    }

    private fun updateModeUI() {
        // Looked up as nullable; if the current layout lacks one of these views, its visibility
        // change is skipped instead of throwing.
        val networkLayout = findViewById<LinearLayout?>(R.id.networkModeLayout)
        val localLayout = findViewById<LinearLayout?>(R.id.localModeLayout)
        val tvServerInfo = findViewById<TextView?>(R.id.tvServerInfo)

        when (currentMode) {
            0 -> { // 网络模式
                networkLayout?.visibility = View.VISIBLE
                localLayout?.visibility = View.GONE
                tvServerInfo?.visibility = View.VISIBLE
                // The local server is only offered in local-file mode.
                btnStartServer.isEnabled = false
                // In both modes, starting needs a selected file path.
                btnStart.isEnabled = selectedOtaFilePath != null
            }
            1 -> { // 本地文件模式
                networkLayout?.visibility = View.GONE
                localLayout?.visibility = View.VISIBLE
                tvServerInfo?.visibility = View.VISIBLE
                // Starting the server also needs no upgrade or download in progress, so it cannot
                // start over a running transfer.
                btnStartServer.isEnabled = (selectedOtaFilePath != null) && !isUpgrading && !isDownloading
                btnStart.isEnabled = selectedOtaFilePath != null
            }
        }
        // This runs last, so any enabled state it sets overrides the values assigned above.
        updateButtons()
    }


    // 刷新设备信息
    private fun refreshDeviceInfo() {
        // Checked before the dialog, so no query reaches otaService while disconnected.
        if (!otaService.isConnected()) {
            Toast.makeText(this, "请先连接到设备", Toast.LENGTH_SHORT).show()
            return
        }
        val options = arrayOf("获取MAC地址", "获取SN序列号", "获取版本信息", "获取全部信息")
        AlertDialog.Builder(this)
            .setTitle("选择要获取的信息")
            .setItems(options) { _, which ->
                when (which) {
                    0 -> getWifiMac()
                    1 -> getDeviceSn()
                    2 -> getDeviceVersion()
                    3 -> getDeviceInfo()
                }
            }
            .show()
    }

    // 获取WiFi MAC地址
    private fun getWifiMac() {
        coroutineScope.launch {
            try {
                // Placeholder shown until the result or the error text replaces it.
                tvDeviceInfo.text = "正在获取MAC地址..."
                val mac = otaService.getWifiMac()
                // If the call returned on the main thread, views are updated directly; otherwise
                // the same update is posted through handler.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    if (mac != null) {
                        // The time is shown as hours, minutes and seconds, e.g. "14:05:09", with
                        // no date.
                        tvDeviceInfo.text = "MAC地址: $mac\n更新时间: ${SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(Date())}"
                        Toast.makeText(this@OTAUpdateActivity, "MAC地址获取成功", Toast.LENGTH_SHORT).show()
                    } else {
                        tvDeviceInfo.text = "获取MAC地址失败"
                        Toast.makeText(this@OTAUpdateActivity, "获取MAC地址失败", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    handler.post {
                        if (mac != null) {
                            tvDeviceInfo.text = "MAC地址: $mac\n更新时间: ${SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(Date())}"
                            Toast.makeText(this@OTAUpdateActivity, "MAC地址获取成功", Toast.LENGTH_SHORT).show()
                        } else {
                            tvDeviceInfo.text = "获取MAC地址失败"
                            Toast.makeText(this@OTAUpdateActivity, "获取MAC地址失败", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            } catch (e: Exception) {
                // The exception reaches the log and the text view but shows no toast, unlike the
                // null-result path.
                Log.e(Tag, "获取MAC地址失败: ${e.message}")
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    tvDeviceInfo.text = "获取MAC地址失败: ${e.message}"
                } else {
                    handler.post {
                        tvDeviceInfo.text = "获取MAC地址失败: ${e.message}"
                    }
                }
            }
        }
    }

    // 获取设备SN序列号
    private fun getDeviceSn() {
        coroutineScope.launch {
            try {
                // Same flow as getWifiMac: placeholder first, then the result on the main thread,
                // and a null SN counts as failure.
                tvDeviceInfo.text = "正在获取SN序列号..."
                val sn = otaService.getDeviceSn()
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    if (sn != null) {
                        tvDeviceInfo.text = "SN序列号: $sn\n更新时间: ${SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(Date())}"
                        Toast.makeText(this@OTAUpdateActivity, "SN序列号获取成功", Toast.LENGTH_SHORT).show()
                    } else {
                        tvDeviceInfo.text = "获取SN序列号失败"
                        Toast.makeText(this@OTAUpdateActivity, "获取SN序列号失败", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    handler.post {
                        if (sn != null) {
                            tvDeviceInfo.text = "SN序列号: $sn\n更新时间: ${SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(Date())}"
                            Toast.makeText(this@OTAUpdateActivity, "SN序列号获取成功", Toast.LENGTH_SHORT).show()
                        } else {
                            tvDeviceInfo.text = "获取SN序列号失败"
                            Toast.makeText(this@OTAUpdateActivity, "获取SN序列号失败", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            } catch (e: Exception) {
                Log.e(Tag, "获取SN序列号失败: ${e.message}")
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    tvDeviceInfo.text = "获取SN序列号失败: ${e.message}"
                } else {
                    handler.post {
                        tvDeviceInfo.text = "获取SN序列号失败: ${e.message}"
                    }
                }
            }
        }
    }

}
