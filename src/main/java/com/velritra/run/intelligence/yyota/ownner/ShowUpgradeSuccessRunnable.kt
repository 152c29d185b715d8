/*
 * Runnable that shows the activity's upgrade-success dialog when it runs.
 */
package com.velritra.run.intelligence.yyota.ownner

class ShowUpgradeSuccessRunnable(
    private val activity: OwnnerOTAUpdateActivity
) : Runnable {
    override fun run() {
        activity.showUpgradeSuccessDialog()
    }
}
