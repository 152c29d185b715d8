/*
 * Finishes a download once format conversion has run. On success it logs a before/after comparison
 * and the JPEG validation message, sets progress to 100% and points the activity's selected path
 * and file name at the converted file. On failure it falls back to the original file. Both
 * branches re-enable the start button and hide the progress bar two seconds later.
 */
package com.velritra.run.intelligence.yyota.wallpaperupgrade

import android.widget.Toast

import java.io.File

// 处理格式转换结果并更新界面
suspend fun finishDownload(
    convertSuccess: Boolean,
    activity: WallpaperUpdateActivity,
    outputFile: File,
    file: File
): Boolean {
    if (convertSuccess) {
        activity.logInfo("壁纸格式转换成功：${outputFile.absolutePath}")

        // 对比转换前后的文件
        val originalInfo = ImageFormatConverter.getImageInfo(file)
        val convertedInfo = ImageFormatConverter.getImageInfo(outputFile)

        if (originalInfo != null && convertedInfo != null) {
            activity.logInfo("===== 转换对比 =====")
            activity.logInfo("原始文件：${originalInfo.width}x${originalInfo.height}, ${originalInfo.format}, ${originalInfo.fileSize / 1024} KB")
            activity.logInfo("转换后：${convertedInfo.width}x${convertedInfo.height}, ${convertedInfo.format}, ${convertedInfo.fileSize / 1024} KB")
            // Example: a 2048 KB original and a 512 KB result give (1 - 0.25) * 100 = 75 percent
            // saved.
            activity.logInfo("压缩率：${(1 - convertedInfo.fileSize.toFloat() / originalInfo.fileSize) * 100}%")
            activity.logInfo("==================")
        }

        // 验证JPG格式
        val validationResult = ImageFormatConverter.validateYCbCr420Jpg(outputFile)
        activity.logInfo("===== 格式验证 =====")
        activity.logInfo(validationResult.message)
        activity.logInfo("==================")

        activity.updateDownloadProgress(100, "下载并转换完成")

        // The toast text depends only on validation. convertedInfo fields use ?. because
        // getImageInfo can return null.
        val message = if (validationResult.isValid) {
            "壁纸已转换并验证通过\n${convertedInfo?.width}x${convertedInfo?.height}, ${convertedInfo?.fileSize?.div(1024)} KB"
        } else {
            "转换完成但验证失败：${validationResult.message}"
        }

        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()

        activity.binding.tvSelectedFile.text = outputFile.absolutePath
        activity.selectedWallpaperFilePath = outputFile.absolutePath
        activity.currentWallpaperFileName = outputFile.name  // 保存文件名
        activity.binding.btnStart.isEnabled = true
    } else {
        activity.logError("壁纸格式转换失败，使用原始文件")
        activity.updateDownloadProgress(100, "下载完成（转换失败）")
        Toast.makeText(activity, "下载完成，但格式转换失败", Toast.LENGTH_LONG).show()

        activity.binding.tvSelectedFile.text = file.absolutePath
        // currentWallpaperFileName is not set here, so it keeps its earlier value.
        activity.selectedWallpaperFilePath = file.absolutePath
        activity.binding.btnStart.isEnabled = true
    }

    // Returns the postDelayed result. The delay keeps the 100% state visible before the bar hides.
    return activity.handler.postDelayed({
        activity.hideDownloadProgress()
    }, 2000)
}
