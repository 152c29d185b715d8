/*
 * Only re-sends the unchanged display progress to the listener with a sending-package-address
 * message, skipped when no listener.
 */
package com.velritra.run.intelligence.yyota

/**
 * 发送文件URL动作。
 */
internal class SendFileUrlAction(
    private val service: OTAService
) {
    suspend operator fun invoke() {
        service.listener?.onProgress(
            service.currentDisplayProgress,
            "发送升级包地址..."
        )
    }
}
