/*
 * Runnable that hands the success flag and message to the activity's otaComplete.
 */
package com.velritra.run.intelligence.yyota.ownner

class OnCompleteRunnable(
    private val activity: OwnnerOTAUpdateActivity,
    private val success: Boolean,
    private val message: String
) : Runnable {
    override fun run() {
        activity.otaComplete(success, message)
    }
}
