/*
 * Runnable that passes a progress value and its message to the activity's updateProgress.
 */
package com.velritra.run.intelligence.yyota.ownner

class OnProgressRunnable(
    private val activity: OwnnerOTAUpdateActivity,
    private val progress: Int,
    private val message: String
) : Runnable {
    override fun run() {
        activity.updateProgress(progress, message)
    }
}
