/*
 * Invoking it only starts the service's smooth progress from zero.
 */
package com.velritra.run.intelligence.yyota

/**
 * 启动OTA动作。
 */
internal class StartOtaAction(
    private val service: OTAService
) {
    suspend operator fun invoke() {
        service.startSmoothProgressFromZero()
    }
}
