/*
 * Converts an input image file into a YCbCr 4:2:0 JPEG at quality 95 through ImageFormatConverter
 * and returns that call's Boolean result.
 */
package com.velritra.run.intelligence.yyota.wallpaperupgrade

import java.io.File

internal suspend fun convertWallpaperToYcbcrJpg(tempInputFile: File, outputFile: File): Boolean {
    return ImageFormatConverter.convertToYCbCr420Jpg(
        tempInputFile,
        outputFile,
        quality = 95
    )
}
