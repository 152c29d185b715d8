/*
 * Suspend extension on the activity that passes both arguments unchanged to continueOta.
 */
package com.velritra.run.intelligence.yyota.ownner

suspend fun OwnnerOTAUpdateActivity.continueOtaProcess(fileUrl: String, otaFilePath: String) {
    continueOta(fileUrl, otaFilePath)
}
