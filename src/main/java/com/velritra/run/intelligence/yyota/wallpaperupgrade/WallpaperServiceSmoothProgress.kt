/*
 * Moves progress up by one percent every 100 ms. It reports only values above the highest already
 * shown and stops early once an ack arrives.
 */
package com.velritra.run.intelligence.yyota.wallpaperupgrade

import android.util.Log
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

suspend fun WallpaperService.smoothProgress(fromProgress: Int, toProgress: Int, message: String): Unit =
    coroutineScope {
        // Starting from the shown value keeps progress from repeating or going down, e.g. from 40
        // with 48 already shown it starts at 48.
        val startProgress = maxOf(fromProgress, currentDisplayProgress)
        val endProgress = toProgress
        var currentProgress = startProgress
        Log.d(TAG, "开始平滑进度: $startProgress% → $endProgress%")
        if (startProgress < endProgress && !ackReceived) {
            delay(100)
            for (i in startProgress + 1..endProgress) {
                currentProgress = i
                // currentMaxProgress keeps reported values strictly rising across calls.
                if (i > currentMaxProgress) {
                    currentMaxProgress = i
                    currentDisplayProgress = i
                    listener?.onProgress(i, message)
                    Log.d(TAG, "平滑进度: $i%")
                }
                if (i >= endProgress || ackReceived) {
                    break
                }
                delay(100)
            }
        }
        Log.d(TAG, "平滑进度结束，当前进度: $currentProgress%")
    }
