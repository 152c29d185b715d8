/*
 * Steps progress toward a target by fixed increments with a delay after each step, then reports
 * the target exactly.
 */
package com.velritra.run.intelligence.yyota.wallpaperupgrade

import android.util.Log
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

suspend fun WallpaperService.transitionProgress(
    startProgress: Int,
    totalSteps: Int,
    targetProgress: Int,
    step: Int,
    message: String,
    stepDelayMs: Long
): Unit = coroutineScope {
    var currentTemp = startProgress
    for (i in 1..totalSteps) {
        // Capped at the target, e.g. start 50, step 10 and target 75 over four steps give 60, 70,
        // 75, 75.
        currentTemp = minOf(targetProgress, currentTemp + step)
        if (currentTemp > currentDisplayProgress) {
            currentDisplayProgress = currentTemp
            listener?.onProgress(currentDisplayProgress, message)
            Log.d(TAG, "进度平滑过渡: $currentDisplayProgress% - $message")
        }
        delay(stepDelayMs)
    }
    // Set unconditionally, so this can also lower the shown value.
    currentDisplayProgress = targetProgress
    listener?.onProgress(targetProgress, message)
    Log.d(TAG, "进度到达目标: $targetProgress% - $message")
}
