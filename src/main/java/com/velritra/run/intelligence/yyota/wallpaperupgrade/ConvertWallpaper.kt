/*
 * Re-encodes an image file as a YCbCr 4:2:0 JPEG at quality 95.
 */
package com.velritra.run.intelligence.yyota.wallpaperupgrade

import java.io.File

suspend fun convertWallpaper(file: File, outputFile: File)=
    ImageFormatConverter.convertToYCbCr420Jpg(file,
        outputFile,
        quality = 95)
