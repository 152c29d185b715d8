/*
 * Extension that passes download progress values unchanged to the activity's
 * updateDownloadProgress.
 */
package com.velritra.run.intelligence.yyota

internal fun OTAUpdateActivity.reportDownloadProgress(progressPercent: Int, totalBytesRead: Long, totalSize: Long) {
        updateDownloadProgress(progressPercent, totalBytesRead, totalSize)
    }
