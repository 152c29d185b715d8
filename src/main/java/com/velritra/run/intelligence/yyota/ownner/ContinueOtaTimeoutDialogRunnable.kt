/*
 * Shows the download-timeout dialog with three choices: continue straight to the CRC check, wait
 * for the download again, or cancel.
 */
package com.velritra.run.intelligence.yyota.ownner

import androidx.appcompat.app.AlertDialog

/**
 * 继续OTA超时弹窗Runnable
 */
class ContinueOtaTimeoutDialogRunnable(
    private val activity: OwnnerOTAUpdateActivity,
    private val otaFilePath: String
) : Runnable {
    override fun run() {
        // The neutral button has a null listener, so cancel only closes the dialog and calls
        // nothing on the activity.
        AlertDialog.Builder(activity)
            .setTitle("下载超时")
            .setMessage("仪表下载OTA包超时，可能原因：\n1. 网络连接不稳定\n2. 仪表下载速度较慢\n3. 文件过大\n\n是否继续执行CRC校验？")
            .setPositiveButton("继续", ContinueOtaContinueListener(activity, otaFilePath))
            .setNegativeButton("重试等待", ContinueOtaRetryListener(activity, otaFilePath))
            .setNeutralButton("取消", null)
            .show()
    }
}
