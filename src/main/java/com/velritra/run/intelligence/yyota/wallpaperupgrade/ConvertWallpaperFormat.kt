/*
 * Converts inputFile into outputFile through ImageFormatConverter.convertToYCbCr420Jpg at fixed
 * quality 95 and returns that call's Boolean result.
 */
package com.velritra.run.intelligence.yyota.wallpaperupgrade

import java.io.File

class ConvertWallpaperFormat(private val inputFile: File, private val outputFile: File) {
    fun run() : Boolean {
        return ImageFormatConverter.convertToYCbCr420Jpg(
            inputFile = inputFile,
            outputFile = outputFile,
            quality = 95
        )
    }
}
