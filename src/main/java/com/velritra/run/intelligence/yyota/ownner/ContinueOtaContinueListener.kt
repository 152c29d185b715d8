/*
 * Dialog button handler that starts the CRC check of the stored OTA file in the activity's
 * coroutine scope, whichever button or dialog is passed in.
 */
package com.velritra.run.intelligence.yyota.ownner

import android.content.DialogInterface
import kotlinx.coroutines.launch

/**
 * 继续OTA-继续监听器
 */
class ContinueOtaContinueListener(
    private val activity: OwnnerOTAUpdateActivity,
    private val otaFilePath: String
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        activity.coroutineScope.launch {
            activity.continueWithCrcCheck(otaFilePath)
        }
    }
}
