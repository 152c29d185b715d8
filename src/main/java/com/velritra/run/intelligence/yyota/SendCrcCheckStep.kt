package com.velritra.run.intelligence.yyota

/**
 * 发送CRC校验步骤
 */
internal fun OTAService1.sendCrcCheckStep() {
    // 启动校验阶段的平滑进度过渡
    startVerifySmoothProgress()
}
