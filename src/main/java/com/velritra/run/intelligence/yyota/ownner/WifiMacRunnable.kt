/*
 * Shows the MAC lookup result in the activity's info view and a short toast: the MAC and the
 * current time when present, a failure text when the MAC is null.
 */
package com.velritra.run.intelligence.yyota.ownner

import android.widget.Toast
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class WifiMacRunnable(
    private val mac: String?,
    private val owner: OwnnerOTAUpdateActivity
) : Runnable {
    override fun run() {
        if (mac != null) {
            // The clock is read when this runs, so the time shows when the view was updated.
            owner.tvDeviceInfo.text = "MAC地址: $mac\n更新时间: ${
        SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(Date())}"
            Toast.makeText(owner, "MAC地址获取成功", Toast.LENGTH_SHORT).show()
        } else {
            owner.tvDeviceInfo.text = "获取MAC地址失败"
            Toast.makeText(owner, "获取MAC地址失败", Toast.LENGTH_SHORT).show()
        }
    }
}
