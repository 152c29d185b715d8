/*
 * Passes a progress value and its message to activity.updateProgress, so a progress update can be
 * queued as a Runnable.
 */
package com.velritra.run.intelligence.yyota

class InitManagersProgressRunnable(private val activity: OTAUpdateActivity, private val progress: Int, private val message: String) :
    Runnable {
    override fun run() {
        activity.updateProgress(progress, message)
    }
}
