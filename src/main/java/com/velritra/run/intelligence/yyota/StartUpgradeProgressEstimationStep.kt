package com.velritra.run.intelligence.yyota

/**
 * 启动升级进度估算步骤
 */
internal fun OTAService1.startUpgradeProgressEstimationStep() {
    // 更新进度显示
    updateProgress(95, "开始刷写固件...")
}
