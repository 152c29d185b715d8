/*
 * Calls updateProgress with a reported upgrade percentage only when it exceeds currentMaxProgress.
 */
package com.velritra.run.intelligence.yyota

/**
 * 升级进度步骤
 */
internal fun OTAService1.upgradeProgressStep(currentProgress: Int) {
    // 进度平滑处理 - 只在新进度高于当前最大进度时更新
    if (currentMaxProgress < currentProgress) {
        updateProgress(currentProgress, "固件升级中，请勿断电...")
    }
}
