/*
 * Dialog button handler that, in the activity's coroutine scope, waits again for the device
 * download to finish. It then either goes on to the CRC check of the stored OTA file or ends the
 * OTA as failed.
 */
package com.velritra.run.intelligence.yyota.ownner

import android.content.DialogInterface
import kotlinx.coroutines.launch

/**
 * 继续OTA-重试监听器
 */
class ContinueOtaRetryListener(
    private val activity: OwnnerOTAUpdateActivity,
    private val otaFilePath: String
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        activity.coroutineScope.launch {
            val success = activity.otaService.waitForDownloadComplete()
            if (success) {
                activity.continueWithCrcCheck(otaFilePath)
            } else {
                activity.otaComplete(false, "多次等待后仪表仍未完成下载")
            }
        }
    }
}
