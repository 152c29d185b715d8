/*
 * Shows the activity's confirmation dialog with the device info. If the user agrees, the OTA
 * continues in the activity's coroutine scope. If not, the upgrade is aborted: the upgrading flag
 * is reset, the buttons are refreshed, OTA is disconnected and the status shows disconnected.
 */
package com.velritra.run.intelligence.yyota

import android.os.Looper
import kotlinx.coroutines.launch

class ConfirmOtaUpgradeRunnable(private val activity: OTAUpdateActivity, private val deviceInfo: Map<String, String>, private val fileUrl: String, private val otaFilePath: String) :
    Runnable {
    override fun run() {
        activity.showConfirmationDialog(deviceInfo) { proceed ->
            if (proceed) {
                activity.coroutineScope.launch {
                    activity.continueOta(fileUrl, otaFilePath)
                }
            } else {
                activity.isUpgrading = false
                activity.updateButtons()
                activity.otaService.disconnect()
                // The dialog callback's thread is not fixed here. The TextView is written directly
                // only on the main looper, and the write is posted to the handler otherwise.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    activity.tvConnectionInfo.text = "连接状态: 已断开"
                } else {
                    activity.handler.post {
                        activity.tvConnectionInfo.text = "连接状态: 已断开"
                    }
                }
            }
        }
    }
}
