/*
 * Adapts a Boolean lambda to the activity's PermissionCallback, calling it with true on grant and
 * false on denial.
 */
package com.velritra.run.intelligence.yyota.ownner

/**
 * 权限回调适配器
 * 将kotlin的回调函数适配为PermissionCallback接口
 */
class PermissionCallbackAdapter(
    private val callback: (Boolean) -> Unit
) : OwnnerOTAUpdateActivity.PermissionCallback {
    override fun onPermissionGranted() {
        callback(true)
    }

    override fun onPermissionDenied() {
        callback(false)
    }
}
