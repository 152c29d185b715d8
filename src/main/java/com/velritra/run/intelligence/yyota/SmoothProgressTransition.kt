package com.velritra.run.intelligence.yyota

import android.util.Log
import kotlinx.coroutines.delay

/**
 * 平滑地从起始进度过渡到目标进度
 * @param startProgress 起始进度
 * @param totalSteps 总步数
 * @param targetProgress 目标进度
 * @param stepSize 每步的进度增量
 * @param message 显示的消息
 * @param stepDelayMs 每步的延迟时间（毫秒）
 */
internal suspend fun OTAService1.smoothProgressTransition(
    startProgress: Int,
    totalSteps: Int,
    targetProgress: Int,
    stepSize: Int,
    message: String,
    stepDelayMs: Long
) {
    var currentSmoothProgress = startProgress
    
    // For example, start 0, step 5, target 30 and 12 steps give 5, 10, …, 30, then stay capped at
    // 30. With totalSteps of 0 or less the loop is skipped.
    for (step in 1..totalSteps) {
        // 计算下一步进度，确保不超过目标值
        currentSmoothProgress = minOf(targetProgress, currentSmoothProgress + stepSize)
        
        // 更新进度（确保比当前显示进度高）
        if (currentSmoothProgress > currentDisplayProgress) {
            currentDisplayProgress = currentSmoothProgress
            listener?.onProgress(currentDisplayProgress, message)
            Log.d(TAG, "进度平滑过渡: ${currentDisplayProgress}% - $message")
        }
        
        // 延迟进入下一步
        delay(stepDelayMs)
    }
    
    // 确保最终到达目标进度
    currentDisplayProgress = targetProgress
    // This is sent even if the loop already reported the target, and the assignment above sets the
    // display even when the target is lower.
    listener?.onProgress(targetProgress, message)
    Log.d(TAG, "进度到达目标: ${targetProgress}% - $message")
}
