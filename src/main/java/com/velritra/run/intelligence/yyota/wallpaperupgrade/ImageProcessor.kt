package com.velritra.run.intelligence.yyota.wallpaperupgrade

import java.io.File

/**
 * 下载的壁纸转换为 YUV420 JPG，与其他壁纸转换一样取 JPEG 质量 95
 */
object ImageProcessor {

    fun convertTo4bitYuvJpg(inputFile: File, outputFile: File): Boolean {
        return ImageFormatConverter.convertToYCbCr420Jpg(
            inputFile,
            outputFile,
            quality = 95
        )
    }
}
