/*
 * Runs a local OTA session from one process-wide object. Starting the HTTP server service
 * registers a listener; when the server reports its IP, that IP is stored and used to work out the
 * instrument's address. The code then connects through OTAService and reads the device info into
 * an InstrumentInfo, which it posts on EventBus. Shared state lives in the object's fields
 * (isServerRunning, serverIpAddress, otaService, instrumentInfo), and listener callbacks change it
 * on the main thread. startHttpServerDeviceInfo must run first, because the later steps depend on
 * the otaService it creates and the IP its listener records.
 */
package com.velritra.run.intelligence.yyota.ownner

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.ProgressBar
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.velritra.run.intelligence.model.home.viewmodel.ControlViewModel
import com.velritra.run.intelligence.yyota.OTAService
import com.velritra.run.intelligence.yyota.ownner.data.InstrumentInfo
import java.net.NetworkInterface
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

object OtaControlUtil {

    var Tag: String = "ownnerOta"
    private lateinit var progressBar: ProgressBar
    var instrumentInfo: InstrumentInfo? = null

    //服务器状态
    internal var isServerRunning = false
    /**
     * Sent to OtaHttpServerService as the "port" intent extra, so it is the port the local server
     * is asked to listen on.
     */
    private var serverPort = 8888
    private var currentDeviceIp: String? = null
    private var selectedOtaFilePath: String? = null
    private var currentDownloadFileSize: Long = 0
    private val downloadProgressMap = LinkedHashMap<String, Long>()

    //存储日志
    private val logList = mutableListOf<String>()

    //最大日志条数
    private val maxLogLines = 1000
    /**
     * Port used when connecting to the instrument. It is a separate field from serverPort even
     * though both hold the same value.
     */
    private val defaultDevicePort = 8888

    /**
     * Bound to the main looper, so anything posted here runs on the UI thread whatever thread
     * posts it.
     */
    internal val handler = Handler(Looper.getMainLooper())

    //内部服务器IP地址，从服务获取
    internal var serverIpAddress: String? = null

    /**
     * Null until startHttpServerDeviceInfo runs, and replaced with a fresh instance on each start
     * while the server is not running.
     */
    internal var otaService: OTAService? = null

    lateinit var activity: Activity
    lateinit var context: Context

    /**
     * SupervisorJob keeps a failing launched child from cancelling the scope or its siblings;
     * children start on the main thread.
     */
    internal val coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Returns true both when the server is already running and when startup has only been
     * requested. The server is actually up only once onServerStarted fires, so callers must not
     * treat true as confirmation.
     */
    fun startHttpServerDeviceInfo(context: Context): Boolean {

        // A new OTAService is created only when the server is not already running; otherwise the
        // method returns early below and keeps the existing one.
        if (isServerRunning) {
            //如果已经启动，返回成功
            return true
        }

        // Created before the listener is set, so the connect call inside onServerStarted uses this
        // instance.
        otaService = OTAService()
        Log.i("OTAService", "startHttpServerDeviceInfo   otaService == null")

        //设置服务事件监听器
        OtaHttpServerService.serverListener = object : OtaHttpServerService.ServerListener {
            // The flag and serverIpAddress are only set here, after the service reports success,
            // so getTargetDeviceIp depends on this callback having fired.
            override fun onServerStarted(ip: String, port: Int) {
                runOnMainThread {
                    isServerRunning = true
                    serverIpAddress = ip
                    val serverUrl = "http://$ip:$port"

                    Log.i(Tag, "HTTP服务器启动成功")
                    logInfo("HTTP服务器启动成功")
                    Log.i(Tag, "服务器IP: $ip")
                    logInfo("服务器IP: $ip")
                    Log.i(Tag, "OTA文件URL: $serverUrl")
                    logInfo("OTA文件URL: $serverUrl")

                    updateServerUI()

                    //服务器启动成功后，自动连接到仪表
                    coroutineScope.launch {
                        //获取目标设备IP并连接到仪表
                        val targetDeviceIp = getTargetDeviceIp()
                        //使用异步协程方法连接到仪表
                        val connected = otaService?.connect(targetDeviceIp, defaultDevicePort)
                        // The result is null when otaService is null; both null and false end in
                        // the same failure toast.
                        if (connected != null) {
                            if (connected) {
                                Log.i(Tag, "成功连接到仪表")
                                logInfo("成功连接到仪表")

                                /**
                                 * 连接成功后获取仪表信息
                                 */
                                displayDeviceInfo()
                            } else {
                                otaComplete(false, "连接仪表失败")
                            }
                        } else {
                            otaComplete(false, "连接仪表失败")
                        }
                    }
                }
            }

            // Clears the flag so a later startHttpServerDeviceInfo call builds a new service and
            // listener instead of returning early.
            override fun onServerStopped() {
                runOnMainThread {
                    isServerRunning = false
                    updateServerUI()
                    Log.i(Tag, "HTTP服务器已停止")
                    logInfo("HTTP服务器已停止")
                }
            }

            override fun onClientConnected(clientIp: String) {
                runOnMainThread {
                    Log.i(Tag, "客户端连接: $clientIp")
                    logInfo("客户端连接: $clientIp")
                }
            }

            override fun onFileRequested(fileName: String, clientIp: String) {
                runOnMainThread {
                    Log.i(Tag, "客户端 $clientIp 请求文件: $fileName")
                    logInfo("客户端 $clientIp 请求文件: $fileName")
                }
            }

            override fun onError(error: String) {
                runOnMainThread {
                    Log.e(Tag, "服务器错误: $error")
                    logError("服务器错误: $error")
                }
            }
        }


        //启动HTTP服务器
        val intent = Intent(context, OtaHttpServerService::class.java)
        // The action string tells the service whether to start or stop; the stop path uses a
        // different action on the same component.
        intent.action = "com.ikotek.core.action.START_SERVER"
        intent.putExtra("port", serverPort)
        // From API 26, a background start must use startForegroundService, and the service is then
        // required by the platform to call startForeground promptly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent)
        } else {
            context.startService(intent)
        }
        //返回一个表示正在启动的临时值
        return true
    }


    /**
     * Does nothing unless the flag is set. The flag is cleared right away rather than waiting for
     * onServerStopped, which, if it fires, clears it again and logs the same line a second time.
     */
    fun stopHttpServerDeviceInfo(context: Context) {
        if (isServerRunning) {
            val intent = Intent(context, OtaHttpServerService::class.java)
            intent.action = "com.ikotek.core.action.STOP_SERVER"
            context.startService(intent)

            isServerRunning = false
            updateServerUI()

            Log.i(Tag, "HTTP服务器已停止")
            logInfo("HTTP服务器已停止")
        }
    }

    /**
     * 记录普通信息日志
     * @param message 日志内容
     */
    internal fun logInfo(message: String) {
        logWithLevel(message, "INFO")
    }

    /**
     * 记录错误日志
     * @param message 日志内容
     */
    internal fun logError(message: String) {
        logWithLevel(message, "ERROR")
    }

    /**
     * 记录警告日志
     * @param message 日志内容
     */
    private fun logWarning(message: String) {
        logWithLevel(message, "WARN")
    }

    /**
     * 带级别的日志记录
     * @param message 日志内容
     * @param level 日志级别
     */
    private fun logWithLevel(message: String, level: String) {
        //添加时间戳和日志级别
        val timestamp = SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(Date())
        // Produces entries like "[14:03:05] [ERROR] message", using the device's default locale.
        val formattedMessage = "[$timestamp] [$level] $message"

        //添加到日志列表
        synchronized(logList) {
            logList.add(formattedMessage)

            //如果日志超出最大行数，删除旧日志
            if (logList.size > maxLogLines) {
                val removeCount = maxLogLines / 10
                if (removeCount > 0) {
                    logList.subList(0, removeCount).clear()
                }
            }
        }

        runOnMainThread { }
    }

    /**
     * 在主线程执行UI操作
     */
    private inline fun runOnMainThread(crossinline action: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action()
        } else {
            handler.post { action() }
        }
    }

    /**
     * 更新服务器UI信息
     * 确保在主线程更新UI
     */
    internal fun updateServerUI() {

        // Both branches do the same null check. The split only decides whether it runs now or is
        // posted to the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            //显示服务器IP
            if (serverIpAddress == null) {
                getLocalIpAddress()
            }
        } else {
            handler.post {
                if (serverIpAddress == null) {
                    getLocalIpAddress()
                }
            }
        }
    }

    /**
     * 获取本地IP地址
     * @return String 本地IP地址
     */
    internal fun getLocalIpAddress(): String {
        var defaultIp = "192.168.0.2"
        try {
            val networkInterfaces = NetworkInterface.getNetworkInterfaces()
            while (networkInterfaces.hasMoreElements()) {
                val networkInterface = networkInterfaces.nextElement()
                val addresses = networkInterface.inetAddresses
                while (addresses.hasMoreElements()) {
                    val address = addresses.nextElement()
                    //跳过IPv6地址
                    if (!address.isLoopbackAddress && address.hostAddress?.contains(":") != true) {
                        return address.hostAddress ?: defaultIp
                    }
                }
            }
        } catch (e: Exception) {
            Log.e(Tag, "获取本地IP失败: ${e.message}")
        }
        return defaultIp
    }

    /**
     * 显示设备信息
     * 从OTAService获取设备信息，更新instrumentInfo并通过EventBus发送
     */
    internal suspend fun displayDeviceInfo(): Map<String, String> =
        withContext(Dispatchers.IO) {
            instrumentInfo = InstrumentInfo()
            val deviceInfoMap = mutableMapOf<String, String>()
            try {
                //获取并显示MAC地址
                otaService?.getWifiMac()?.let { mac ->
                    deviceInfoMap["mac"] = mac
                    instrumentInfo?.tftMacAddress = mac
                    Log.i(Tag, "获取到MAC地址: $mac")
                }

                //获取并显示SN序列号
                otaService?.getDeviceSn()?.let { sn ->
                    deviceInfoMap["sn"] = sn
                    instrumentInfo?.tftSn = sn
                    Log.i(Tag, "获取到SN序列号: $sn")
                }

                //获取并显示Rootfs版本
                otaService?.getDeviceVersion()?.let { rootfsVersion ->
                    deviceInfoMap["rootfsVersion"] = rootfsVersion
                    instrumentInfo?.tftRootfsVersion = rootfsVersion
                    Log.i(Tag, "获取到Rootfs版本: $rootfsVersion")
                }

                //获取并显示厂商信息
                otaService?.getDeviceManufacturer()?.let { bluetool ->
                    deviceInfoMap["manufacturer"] = bluetool
                    instrumentInfo?.tftBltName = bluetool
                    Log.i(Tag, "获取到厂商信息: $bluetool")
                }

                //产品型号
                otaService?.getDeviceModel()?.let { model ->
                    deviceInfoMap["model"] = model
                    instrumentInfo?.tftModel = model
                    Log.i(Tag, "获取到产品型号: $model")
                }

                //UI版本
                otaService?.getDeviceUIVersion()?.let { UIVersion ->
                    deviceInfoMap["uiVersion"] = UIVersion
                    instrumentInfo?.tftUiVersion = UIVersion
                    Log.i(Tag, "获取到UI版本: $UIVersion")
                }


                //内核版本
                otaService?.getDeviceKernelVersion()?.let { kernelVersion ->
                    deviceInfoMap["kernelVersion"] = kernelVersion
                    instrumentInfo?.tftKernelVersion = kernelVersion
                    Log.i(Tag, "获取到内核版本: $kernelVersion")
                }

                otaService?.getDeviceMCUVersion()?.let { MCUVersion ->
                    deviceInfoMap["mcuVersion"] = MCUVersion
                    instrumentInfo?.tftMcuVersion = MCUVersion
                    Log.i(Tag, "获取到MCU版本: $MCUVersion")
                }

                // The hardware version goes only into the returned map; InstrumentInfo gets no
                // field for it here.
                otaService?.getDeviceHardwareVersion()?.let { hardwareVersion ->
                    deviceInfoMap["hardwareVersion"] = hardwareVersion
                    Log.i(Tag, "获取到硬件版本: $hardwareVersion")
                }

                LogUtils.e("仪表信息: " + GsonUtils.toJson(instrumentInfo))
                //发送事件总线
                EventBus.getDefault().post(ControlViewModel.Event(1106, instrumentInfo))

            } catch (e: Exception) {
                Log.e(Tag, "获取设备信息异常: ${e.message}")
                logError("获取设备信息异常: ${e.message}")
            }
            return@withContext deviceInfoMap
        }


    /**
     * 获取目标设备IP地址
     * 根据服务器IP动态计算设备IP，将最后一段改为1
     * @return String 目标设备IP地址
     */
    internal fun getTargetDeviceIp(): String {
        if (serverIpAddress.isNullOrEmpty()) {
            Log.w(Tag, "服务器IP地址为空，无法确定目标设备网段")
            return ""
        }

        try {
            //解析服务器IP地址的四段
            val ipParts = serverIpAddress!!.split(".")
            if (ipParts.size != 4) {
                Log.w(Tag, "服务器IP地址格式不正确: $serverIpAddress")
                return ""
            }

            //构建目标设备IP (前三段不变，最后一段改为1)
            val targetIp = ipParts.take(3).joinToString(".") + ".1"
            Log.i(Tag, "根据服务器IP $serverIpAddress 确定目标设备IP为 $targetIp")
            logInfo("根据服务器IP $serverIpAddress 确定目标设备IP为 $targetIp")

            return targetIp
        } catch (e: Exception) {
            Log.e(Tag, "解析服务器IP地址失败: ${e.message}")
            return ""
        }
    }

    //---------- OTA完成回调 ----------
    fun otaComplete(complete: Boolean, str: String) {
        // Only logs and shows a long toast; the flag is logged but does not change the behaviour.
        LogUtils.e("otaComplete", complete.toString() + " " + str)
        ToastUtils.showLong(str)
    }

    //---------- 更新进度条 ----------
    fun updateProgress(progress: Int, msg: String) {
        // Each call shows a toast, so frequent progress updates will show a toast every time.
        LogUtils.e("updateProgress", progress.toString() + " " + msg)
        ToastUtils.showLong(msg)
        // progressBar is lateinit, so it is updated only once it has been assigned.
        if (::progressBar.isInitialized) {
            progressBar.setProgress(progress)
        }
    }

}
