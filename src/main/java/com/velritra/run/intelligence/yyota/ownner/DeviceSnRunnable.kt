/*
 * Shows the SN lookup result in the activity's info view and a short toast: the SN and the current
 * time when the SN is present, a failure text when it is null.
 */
package com.velritra.run.intelligence.yyota.ownner

import android.widget.Toast

class DeviceSnRunnable(
    private val sn: String?,
    private val owner: OwnnerOTAUpdateActivity
) : Runnable {
    override fun run() {
        if (sn != null) {
            // The clock is read when this runs, so the time shows when the view was updated.
            owner.tvDeviceInfo.text = "SN序列号: $sn\n更新时间: ${
                java.text.SimpleDateFormat("HH:mm:ss", java.util.Locale.getDefault())
                    .format(java.util.Date())
            }"
            Toast.makeText(owner, "SN序列号获取成功", Toast.LENGTH_SHORT).show()
        } else {
            owner.tvDeviceInfo.text = "获取SN序列号失败"
            Toast.makeText(owner, "获取SN序列号失败", Toast.LENGTH_SHORT).show()
        }
    }
}
