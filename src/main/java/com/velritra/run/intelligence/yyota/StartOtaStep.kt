package com.velritra.run.intelligence.yyota

/**
 * 启动OTA步骤
 */
internal fun OTAService1.startOtaStep() {
    // 从零开始平滑进度过渡
    startSmoothProgressFromZero()
}
