/*
 * Adapts a Kotlin lambda to Runnable so it can be handed to Runnable-based APIs.
 */
package com.velritra.run.intelligence.yyota

/** 将给定操作包装为Runnable执行 */
class RunOnMainThreadRunnable(private val action: () -> Unit) : Runnable {
    override fun run() {
        action.invoke()
    }
}
