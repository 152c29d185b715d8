/*
 * Moves the service's progress to 55 with a message that downloading of the upgrade package has
 * begun.
 */
package com.velritra.run.intelligence.yyota

/**
 * 开始下载进度估算动作。
 */
internal class StartDownloadProgressEstimationAction(
    private val service: OTAService
) {
    suspend operator fun invoke() {
        service.updateProgress(
            55,
            "仪表开始下载升级包..."
        )
    }
}
