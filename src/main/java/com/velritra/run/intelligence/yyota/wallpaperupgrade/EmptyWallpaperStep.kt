/*
 * Declares a private suspending step whose body does nothing when called.
 */
package com.velritra.run.intelligence.yyota.wallpaperupgrade

private suspend fun emptyWallpaperStep() {
}
