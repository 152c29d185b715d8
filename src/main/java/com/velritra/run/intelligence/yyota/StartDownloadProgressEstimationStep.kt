package com.velritra.run.intelligence.yyota

/**
 * 启动下载进度估算步骤
 */
internal fun OTAService1.startDownloadProgressEstimationStep() {
    // 更新进度显示
    updateProgress(55, "仪表开始下载升级包...")
}
