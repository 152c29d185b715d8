/*
 * Runnable that passes its stored success flag and message to the activity's otaComplete when run.
 */
package com.velritra.run.intelligence.yyota

internal class OtaCompleteRunnable(
    private val activity: OTAUpdateActivity,
    private val success: Boolean,
    private val message: String
) : Runnable {
    override fun run() {
        activity.otaComplete(success, message)
    }
}
