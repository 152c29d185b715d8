/*
 * Runnable that applies one progress update to the activity's progress bar, status and connection
 * labels. It chooses colours by progress and, at 100, by whether the message reports success, then
 * logs the step.
 */
package com.velritra.run.intelligence.yyota.ownner

import android.util.Log
import android.view.View

class UpdateProgressRunnable(
    private val progress: Int,
    private val activity: OwnnerOTAUpdateActivity,  //外部类的引用
    private val message: String
) : Runnable {

    override fun run() {
        // Values above 100 are capped, e.g. 120 shows as 100; negative values pass through
        // unchanged.
        val clampedProgress = Math.min(progress, 100)
        activity.progressBar.progress = clampedProgress
        activity.progressBar.visibility = View.VISIBLE

        if (clampedProgress == 100) {
            // At 100, only a message containing the success text turns green; any other message is
            // shown as still verifying, in orange.
            if (message.contains("升级成功")) {
                activity.tvStatus.text = "状态: 升级成功"
                activity.tvStatus.setTextColor(
                    activity.resources.getColor(android.R.color.holo_green_dark, null)
                )
                activity.tvConnectionInfo.text = "连接状态: 升级完成"
                activity.tvConnectionInfo.setTextColor(
                    activity.resources.getColor(android.R.color.holo_green_dark, null)
                )
            } else {
                activity.tvStatus.text = "状态: $message"
                activity.tvStatus.setTextColor(
                    activity.resources.getColor(android.R.color.holo_orange_dark, null)
                )
                activity.tvConnectionInfo.text = "连接状态: 验证中..."
                activity.tvConnectionInfo.setTextColor(
                    activity.resources.getColor(android.R.color.holo_orange_dark, null)
                )
            }
        } else {
            activity.tvStatus.text = "状态: $message ($clampedProgress%)"

            // Blue is used only for 75 to 89; e.g. 80 is blue, while 50 and 95 are orange.
            val colorRes = when {
                clampedProgress < 75 -> android.R.color.holo_orange_dark
                clampedProgress < 90 -> android.R.color.holo_blue_dark
                else -> android.R.color.holo_orange_dark
            }

            activity.tvStatus.setTextColor(
                activity.resources.getColor(colorRes, null)
            )
            // Below 100 the connection text keeps its content and only changes colour.
            activity.tvConnectionInfo.setTextColor(
                activity.resources.getColor(colorRes, null)
            )
        }

        Log.i(activity.Tag, "进度: $clampedProgress% - $message")
        activity.logInfo("进度: $clampedProgress% - $message")
    }
}
