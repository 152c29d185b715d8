/*
 * Invoking it only calls the service's startVerifySmoothProgress; it keeps no state.
 */
package com.velritra.run.intelligence.yyota

/**
 * 发送CRC校验动作。
 */
internal class SendCrcCheckAction(
    private val service: OTAService
) {
    suspend operator fun invoke() {
        service.startVerifySmoothProgress()
    }
}
