/*
 * Reads the current value out of the shared Ref.LongRef counter when called, and passes it to the
 * activity's progress update with the percent and total size.
 */
package com.velritra.run.intelligence.yyota.ownner

import kotlin.jvm.internal.Ref

internal fun OwnnerOTAUpdateActivity.reportDownloadProgress(
    progressPercent: Int,
    totalBytesRead: Ref.LongRef,
    totalSize: Long
) {
    updateDownloadProgress(progressPercent, totalBytesRead.element, totalSize)
}
