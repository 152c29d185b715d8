/*
 * Applies one progress report to the activity's progress bar and status labels, then logs it.
 * Progress is capped at 100. At 100, the message decides between a green success state and an
 * orange verifying state. Below 100, the percentage is shown in a colour chosen by its range.
 */
package com.velritra.run.intelligence.yyota

import android.util.Log
import android.view.View

class UpdateProgressRunnable(private val progress: Int, private val activity: OTAUpdateActivity, private val message: String) : Runnable {
    override fun run() {
        // Values above 100 are clamped, so 120 shows as 100. Negative values pass through
        // unchanged.
        val pct = Math.min(progress, 100)
        activity.progressBar.progress = pct
        activity.progressBar.visibility = View.VISIBLE
        if (pct == 100) {
            // Only a message containing the success text counts as finished. Any other message at
            // 100% is shown as still verifying.
            if (message.contains("升级成功")) {
                activity.tvStatus.text = "状态: 升级成功"
                activity.tvStatus.setTextColor(activity.resources.getColor(android.R.color.holo_green_dark, null))
                activity.tvConnectionInfo.text = "连接状态: 升级完成"
                activity.tvConnectionInfo.setTextColor(activity.resources.getColor(android.R.color.holo_green_dark, null))
            } else {
                activity.tvStatus.text = "状态: $message"
                activity.tvStatus.setTextColor(activity.resources.getColor(android.R.color.holo_orange_dark, null))
                activity.tvConnectionInfo.text = "连接状态: 验证中..."
                activity.tvConnectionInfo.setTextColor(activity.resources.getColor(android.R.color.holo_orange_dark, null))
            }
        } else {
            activity.tvStatus.text = "状态: $message ($pct%)"
            // Blue applies only from 75 to 89 inclusive. For example, 80 is blue while 50 and 95
            // are orange.
            val color = if (pct < 90 && pct >= 75) android.R.color.holo_blue_dark else android.R.color.holo_orange_dark
            activity.tvStatus.setTextColor(activity.resources.getColor(color, null))
            // Below 100, only the connection label's colour changes and its text stays as it was.
            activity.tvConnectionInfo.setTextColor(activity.resources.getColor(color, null))
        }
        Log.i(activity.Tag, "进度: $pct% - $message")
        activity.logInfo("进度: $pct% - $message")
    }
}
