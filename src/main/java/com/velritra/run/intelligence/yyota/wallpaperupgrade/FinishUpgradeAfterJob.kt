/*
 * Suspends until progressJob completes, and only then reports success through safeOnComplete.
 */
package com.velritra.run.intelligence.yyota.wallpaperupgrade

import kotlinx.coroutines.Job

suspend fun WallpaperService.finishUpgradeAfterJob(progressJob: Job) {
    progressJob.join()
    safeOnComplete(true, "壁纸升级成功")
}
