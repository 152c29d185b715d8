/*
 * Shows an alert dialog that carries only the download-timeout title, with no message and no
 * buttons.
 */
package com.velritra.run.intelligence.yyota.ownner

import androidx.appcompat.app.AlertDialog

/**
 * 继续OTA超时标题Runnable
 */
class ContinueOtaTimeoutTitleRunnable(
    private val activity: OwnnerOTAUpdateActivity
) : Runnable {
    override fun run() {
        AlertDialog.Builder(activity)
            .setTitle("下载超时")
            .show()
    }
}
