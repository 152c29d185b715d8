/*
 * Builds and shows the download-timeout dialog with three choices: go on to the CRC check, wait
 * for the download again, or cancel.
 */
package com.velritra.run.intelligence.yyota

import androidx.appcompat.app.AlertDialog

/**
 * 显示继续OTA对话框的Runnable
 */
class ContinueOtaDialogRunnable(
    private val activity: OTAUpdateActivity,
    private val otaFilePath: String
) : Runnable {
    
    override fun run() {
        // Creates and shows a dialog, so it belongs on the UI thread. The cancel button has a null
        // listener, so it only closes the dialog.
        AlertDialog.Builder(activity)
            .setTitle("下载超时")
            .setMessage("仪表下载OTA包超时，可能原因：\n1. 网络连接不稳定\n2. 仪表下载速度较慢\n3. 文件过大\n\n是否继续执行CRC校验？")
            .setPositiveButton("继续", ContinueCrcClickListener(activity, otaFilePath))
            .setNegativeButton("重试等待", WaitDownloadClickListener(activity, otaFilePath))
            .setNeutralButton("取消", null)
            .show()
    }
}
