package com.velritra.run.intelligence.yyota.ownner

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.velritra.run.intelligence.yyota.OTAUpdateActivity

/**
 * The OTA screen opened from the instrument list: the chosen package's downloadUrl is filled in
 * as the OTA address.
 */
class OwnnerOTAUpdateActivity : OTAUpdateActivity() {

    interface PermissionCallback : OTAUpdateActivity.PermissionCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.getStringExtra("downloadUrl")?.let { etOtaUrl.setText(it) }
    }

    internal fun showNetworkDisconnectDialog(message: String) {
        AlertDialog.Builder(this)
            .setTitle("网络连接已断开")
            .setMessage(message)
            .setPositiveButton("确定", null)
            .show()
    }

    internal fun showResultOta(success: Boolean) {
        tvStatus.text = if (success) "状态: 升级成功" else "状态: 升级失败"
    }
}
