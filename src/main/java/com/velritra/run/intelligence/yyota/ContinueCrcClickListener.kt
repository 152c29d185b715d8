/*
 * Dialog button listener that launches a coroutine in the activity's scope to run the CRC check on
 * the stored OTA file path.
 */
package com.velritra.run.intelligence.yyota

import kotlinx.coroutines.launch

class ContinueCrcClickListener(
    private val activity: OTAUpdateActivity,
    private val otaFilePath: String
) : android.content.DialogInterface.OnClickListener {
    override fun onClick(dialog: android.content.DialogInterface?, which: Int) {
        activity.coroutineScope.launch {
            activity.continueWithCrcCheck(otaFilePath)
        }
    }
}
