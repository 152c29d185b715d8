/*
 * Runnable that shows a fetched MAC address with a time stamp in tvDeviceInfo, or a failure text,
 * and toasts the outcome.
 */
package com.velritra.run.intelligence.yyota

import android.widget.Toast
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class WifiMacRunnable(
    private val mac: String?,
    private val activity: OTAUpdateActivity
) : Runnable {
    override fun run() {
        // Only null counts as failure; any non-null string is shown as the address.
        if (mac != null) {
            // The stamp is time only, for example 14:05:09, so it shows when the latest refresh
            // ran but not the day.
            activity.tvDeviceInfo.text = "MAC地址: $mac\n更新时间: ${
                SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(Date())
            }"
            Toast.makeText(activity, "MAC地址获取成功", Toast.LENGTH_SHORT).show()
        } else {
            activity.tvDeviceInfo.text = "获取MAC地址失败"
            Toast.makeText(activity, "获取MAC地址失败", Toast.LENGTH_SHORT).show()
        }
    }
}
