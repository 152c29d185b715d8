/*
 * Animates the shared service.currentDisplayProgress from startProgress toward targetProgress in
 * totalSteps steps of stepSize, pausing stepDelayMs after each step. The display value and
 * listener change only on steps that exceed the current display, and the target is always set at
 * the end.
 */
package com.velritra.run.intelligence.yyota

import android.util.Log
import kotlinx.coroutines.delay

/**
 * 更新进度动作。
 */
internal class UpdateProgressAction(
    private val startProgress: Int,
    private val totalSteps: Int,
    private val targetProgress: Int,
    private val stepSize: Int,
    private val service: OTAService,
    private val message: String,
    private val stepDelayMs: Long
) {
    suspend operator fun invoke() {
        var progress = startProgress
        for (i in 1..totalSteps) {
            // Capped at the target; for example, start 50, step 10 and target 75 give 60, 70, 75,
            // 75.
            progress = minOf(targetProgress, progress + stepSize)
            if (progress > service.currentDisplayProgress) {
                service.currentDisplayProgress = progress // 关键：更新显示进度
                service.listener?.onProgress(service.currentDisplayProgress, message)
                Log.d(service.TAG, "进度平滑过渡: ${service.currentDisplayProgress}% - $message")
            }
            delay(stepDelayMs) // 每步间隔
        }
        // 确保到达目标进度
        service.currentDisplayProgress = targetProgress
        service.listener?.onProgress(targetProgress, message)
        Log.d(service.TAG, "进度到达目标: ${targetProgress}% - $message")
    }
}
