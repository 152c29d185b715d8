/*
 * Dialog listener that waits for the download again inside a coroutine. On success it goes on to
 * the CRC check; otherwise it ends the OTA as failed.
 */
package com.velritra.run.intelligence.yyota

import kotlinx.coroutines.launch

class WaitDownloadClickListener(
    private val activity: OTAUpdateActivity,
    private val otaFilePath: String
) : android.content.DialogInterface.OnClickListener {
    override fun onClick(dialog: android.content.DialogInterface?, which: Int) {
        activity.coroutineScope.launch {
            if (activity.otaService.waitForDownloadComplete()) {
                activity.continueWithCrcCheck(otaFilePath)
            } else {
                activity.otaComplete(false, "多次等待后仪表仍未完成下载")
            }
        }
    }
}
