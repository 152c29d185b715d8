/*
 * Records timing and status for one connection session: a 10930 stage, two socket stages
 * (pxcSocket, rvSocket), device details and free-form extras. Every field is a mutable var with a
 * default, so a caller can create an empty record and fill in each stage as it finishes.
 * isCompleted and isAllSuccess read finalStatus and the stage statuses. getSummary renders the
 * record as multi-line Chinese text and lists only the stages that are non-null.
 */
package net.fennora.sytaren.common.debug

/**
 * 连接调试数据
 * 用于记录和展示连接过程中的各项耗时和状态
 */
data class ConnectDebugData(
    // 会话ID
    var sessionId: String = "",
    
    // 开始时间（APP启动时间）
    var appStartTime: Long = 0,
    
    // 连接开始时间
    var connectStartTime: Long = 0,
    
    // 10930端口连接信息
    var port10930: Port10930ConnectInfo? = null,
    
    // PxcSocket连接信息
    var pxcSocket: SocketConnectInfo? = null,
    
    // RvSocket连接信息
    var rvSocket: SocketConnectInfo? = null,
    
    // 最终连接状态
    var finalStatus: ConnectStatus = ConnectStatus.IDLE,
    
    // 最终完成时间
    var completeTime: Long = 0,
    
    // 总耗时
    var totalCostMs: Long = 0,
    
    // 设备信息
    var deviceInfo: DeviceInfo = DeviceInfo(),
    
    // 额外信息
    var extraInfo: MutableMap<String, String> = mutableMapOf()
) {
    /**
     * 10930端口连接信息
     */
    data class Port10930ConnectInfo(
        var source: String = "",  // 来源
        var successTime: Long = 0,  // 连接成功时间
        var costMs: Long = 0,  // 耗时
        var status: ConnectStatus = ConnectStatus.IDLE,
        var failureReason: String = ""
    )
    
    /**
     * Socket连接信息
     */
    data class SocketConnectInfo(
        var socketName: String = "",
        var successTime: Long = 0,  // 最终成功时间
        var costFromPort10930Ms: Long = 0,  // 从10930成功到socket成功的耗时
        var totalCostMs: Long = 0,  // 从开始到socket成功的总耗时
        var status: ConnectStatus = ConnectStatus.IDLE,
        var failureReason: String = ""
    )
    
    /**
     * 连接状态
     */
    enum class ConnectStatus {
        /**
         * IDLE is the default for finalStatus and for each stage info, so a stage that is never
         * updated still reads as not started.
         */
        IDLE,           // 未开始
        CONNECTING,     // 连接中
        SUCCESS,        // 成功
        FAILED,         // 失败
        TIMEOUT         // 超时
    }
    
    /**
     * 设备信息
     */
    data class DeviceInfo(
        var phoneModel: String = "",
        var androidVersion: String = "",
        var appVersion: String = "",
        var recordTime: String = ""
    )
    
    /**
     * 是否已完成连接（成功、失败或超时）
     */
    val isCompleted: Boolean
        get() = finalStatus == ConnectStatus.SUCCESS || 
                finalStatus == ConnectStatus.FAILED || 
                finalStatus == ConnectStatus.TIMEOUT
    
    /**
     * 是否全部连接成功
     */
    val isAllSuccess: Boolean
        get() = port10930?.status == ConnectStatus.SUCCESS &&
                pxcSocket?.status == ConnectStatus.SUCCESS &&
                rvSocket?.status == ConnectStatus.SUCCESS &&
                finalStatus == ConnectStatus.SUCCESS
    
    /**
     * 获取汇总信息文本
     */
    fun getSummary(): String {
        // Each appendLine adds a newline, and a bare appendLine() leaves a blank line between
        // sections.
        val sb = StringBuilder()
        
        sb.appendLine("会话ID: $sessionId")
        sb.appendLine("连接状态: ${getFinalStatusText()}")
        sb.appendLine()
        
        // A null stage is skipped entirely, so a session that never reached a stage has no section
        // for it.
        port10930?.let {
            sb.appendLine("【10930连接】")
            sb.appendLine("  来源: ${it.source}")
            sb.appendLine("  状态: ${getStatusText(it.status)}")
            // Only SUCCESS shows timing and only FAILED shows the reason; TIMEOUT, CONNECTING and
            // IDLE print the status line alone.
            if (it.status == ConnectStatus.SUCCESS) {
                // Dividing by 1000.0 yields a Double, so a costMs of 2500 prints as "2500ms
                // (2.5s)" and keeps the fraction.
                sb.appendLine("  耗时: ${it.costMs}ms (${it.costMs / 1000.0}s)")
            } else if (it.status == ConnectStatus.FAILED) {
                sb.appendLine("  失败原因: ${it.failureReason}")
            }
            sb.appendLine()
        }
        
        pxcSocket?.let {
            sb.appendLine("【PXC Socket】")
            sb.appendLine("  状态: ${getStatusText(it.status)}")
            if (it.status == ConnectStatus.SUCCESS) {
                // Both costs are printed exactly as stored; the caller must fill them when it
                // marks the socket SUCCESS.
                sb.appendLine("  耗时: ${it.costFromPort10930Ms}ms (从10930)")
                sb.appendLine("  总耗时: ${it.totalCostMs}ms (从开始)")
            } else if (it.status == ConnectStatus.FAILED) {
                sb.appendLine("  失败原因: ${it.failureReason}")
            }
            sb.appendLine()
        }
        
        rvSocket?.let {
            sb.appendLine("【RV Socket】")
            sb.appendLine("  状态: ${getStatusText(it.status)}")
            if (it.status == ConnectStatus.SUCCESS) {
                sb.appendLine("  耗时: ${it.costFromPort10930Ms}ms (从10930)")
                sb.appendLine("  总耗时: ${it.totalCostMs}ms (从开始)")
            } else if (it.status == ConnectStatus.FAILED) {
                sb.appendLine("  失败原因: ${it.failureReason}")
            }
            sb.appendLine()
        }
        
        // The overall total appears only when all three stages exist with SUCCESS and finalStatus
        // is SUCCESS. A null stage makes the safe-call comparison false.
        if (isAllSuccess) {
            sb.appendLine("完整连接总耗时: ${totalCostMs}ms (${totalCostMs / 1000.0}s)")
        }
        
        return sb.toString()
    }
    
    private fun getFinalStatusText(): String {
        return when (finalStatus) {
            ConnectStatus.IDLE -> "未开始"
            ConnectStatus.CONNECTING -> "连接中"
            ConnectStatus.SUCCESS -> "成功"
            ConnectStatus.FAILED -> "失败"
            ConnectStatus.TIMEOUT -> "超时"
        }
    }
    
    /**
     * This when covers every ConnectStatus constant with no else branch, so adding a constant
     * breaks compilation until this method and getFinalStatusText both gain a branch.
     */
    private fun getStatusText(status: ConnectStatus): String {
        return when (status) {
            ConnectStatus.IDLE -> "未开始"
            ConnectStatus.CONNECTING -> "连接中"
            ConnectStatus.SUCCESS -> "成功"
            ConnectStatus.FAILED -> "失败"
            ConnectStatus.TIMEOUT -> "超时"
        }
    }
}
