/*
 * Moves progress to 95 through the service's updateProgress, with a message that firmware flashing
 * has begun.
 */
package com.velritra.run.intelligence.yyota

/**
 * 开始升级进度估算动作。
 */
internal class StartUpgradeProgressEstimationAction(
    private val service: OTAService
) {
    suspend operator fun invoke() {
        service.updateProgress(
            95,
            "开始刷写固件..."
        )
    }
}
