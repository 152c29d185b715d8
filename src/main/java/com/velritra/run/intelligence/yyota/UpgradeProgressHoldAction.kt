/*
 * Passes currentProgress to updateProgress with a do-not-power-off message only when it exceeds
 * the service's recorded maximum; otherwise does nothing.
 */
package com.velritra.run.intelligence.yyota

/**
 * 升级进度保持动作。
 */
internal class UpgradeProgressHoldAction(
    private val service: OTAService,
    private val currentProgress: Int
) {
    suspend operator fun invoke() {
        val maxProgress = service.currentMaxProgress
        if (maxProgress < currentProgress) {
            // 当前进度超过已记录的最大进度时才更新进度
            service.updateProgress(currentProgress, "固件升级中，请勿断电...")
        }
    }
}
