package com.velritra.run.intelligence.yyota

/**
 * 发送文件URL步骤
 */
internal fun OTAService1.sendFileUrlStep() {
    // 更新进度显示
    listener?.onProgress(currentDisplayProgress, "发送升级包地址...")
}
