/*
 * Marks a conversion as under way by setting isConverting and showing the progress bar, the state
 * that the success and failure handlers later reset.
 */
package com.velritra.run.intelligence.yyota.wallpaperupgrade

import android.view.View

private suspend fun WallpaperUpdateActivity.markConvertingStarted() {
    isConverting = true
    binding.progressBar.visibility = View.VISIBLE
}
