/*
 * Shows the Rootfs version result in the activity's info view and a short toast: the version and
 * the current time when present, a failure text when the version is null.
 */
package com.velritra.run.intelligence.yyota.ownner

import android.widget.Toast

class DeviceVersionRunnable(
    private val version: String?,
    private val owner: OwnnerOTAUpdateActivity
) : Runnable {
    override fun run() {
        if (version != null) {
            // The clock is read when this runs, so the time shows when the view was updated.
            owner.tvDeviceInfo.text = "Rootfs版本: $version\n更新时间: ${
                java.text.SimpleDateFormat("HH:mm:ss", java.util.Locale.getDefault())
                    .format(java.util.Date())
            }"
            Toast.makeText(owner, "Rootfs版本获取成功", Toast.LENGTH_SHORT).show()
        } else {
            owner.tvDeviceInfo.text = "获取Rootfs版本失败"
            Toast.makeText(owner, "获取Rootfs版本失败", Toast.LENGTH_SHORT).show()
        }
    }
}
