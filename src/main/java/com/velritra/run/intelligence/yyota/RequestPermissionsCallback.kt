/*
 * Adapts one Boolean lambda to the activity's PermissionCallback: granted calls it with true,
 * denied with false.
 */
package com.velritra.run.intelligence.yyota

class RequestPermissionsCallback(private val callback: (Boolean) -> Unit) : OTAUpdateActivity.PermissionCallback {
    override fun onPermissionGranted() {
        callback(true)
    }

    override fun onPermissionDenied() {
        callback(false)
    }
}
