/*
 * Runnable that shows a fetched SN with a time stamp in tvDeviceInfo, or a failure text, and
 * toasts the outcome.
 */
package com.velritra.run.intelligence.yyota

import android.widget.Toast
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class DeviceSnRunnable(
    private val sn: String?,
    private val activity: OTAUpdateActivity
) : Runnable {
    override fun run() {
        // Only null counts as failure; any non-null string, even a blank one, is shown as the SN.
        if (sn != null) {
            // The stamp is time only, for example 14:05:09, so it tells when the latest refresh
            // ran but not the day.
            activity.tvDeviceInfo.text = "SN序列号: $sn\n更新时间: ${
                SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(Date())
            }"
            Toast.makeText(activity, "SN序列号获取成功", Toast.LENGTH_SHORT).show()
        } else {
            activity.tvDeviceInfo.text = "获取SN序列号失败"
            Toast.makeText(activity, "获取SN序列号失败", Toast.LENGTH_SHORT).show()
        }
    }
}
