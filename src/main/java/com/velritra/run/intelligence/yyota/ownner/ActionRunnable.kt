/*
 * Wraps a Kotlin lambda so it can be posted as a Runnable.
 */
package com.velritra.run.intelligence.yyota.ownner

class ActionRunnable(private val action: () -> Unit) : Runnable {
    override fun run() {
        action()
    }
}
