/*
 * Turns an image file into a JPEG encoded from NV21 (YUV 4:2:0) data, and reads basic facts about
 * image files. convertToYCbCr420Jpg drives one path: decodeBitmap loads and optionally resizes,
 * alignBitmapFor420 crops to even dimensions, convertBitmapToNv21 builds the Y plane plus
 * interleaved VU bytes, and saveNv21AsJpg compresses that buffer through YuvImage into the output
 * file. Each step hands its bitmap or buffer to the next, and the intermediate bitmaps are
 * recycled along the way. The other public methods only read files: they report bounds and
 * extension or check an output file's extension, header bytes and decodability.
 */
package com.velritra.run.intelligence.yyota.wallpaperupgrade

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.YuvImage
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile
import java.util.Locale

/**
 * 图片格式转换工具
 * 将普通图片转换为 YUV420 格式的 JPG
 *
 * 技术路线：
 *   1. BitmapFactory 解码 → Bitmap.Config.ARGB_8888
 *   2. Bitmap -> NV21(YUV420SP)
 *   3. YuvImage(nv21, ImageFormat.NV21, w, h, null)
 *   4. FileOutputStream + compressToJpeg → YCbCr JPEG
 */
object ImageFormatConverter {

    private const val TAG = "ImageFormatConverter"

    /**
     * 将图片转换为 YUV420 JPG 格式
     *
     * @param inputFile 输入图片文件
     * @param outputFile 输出 JPG 文件
     * @param targetWidth 目标宽度（可选，与 targetHeight 同时不为空时才缩放）
     * @param targetHeight 目标高度（可选，与 targetWidth 同时不为空时才缩放）
     * @param quality JPEG 质量（1-100）
     * @return 是否转换成功
     */
    fun convertToYCbCr420Jpg(
        inputFile: File,
        outputFile: File,
        targetWidth: Int? = null,
        targetHeight: Int? = null,
        quality: Int = 95
    ): Boolean {
        // Any exception from the steps below, including the IOException thrown when decoding
        // yields null, is caught here and becomes false.
        return try {
            Log.d(TAG, "开始转换图片：${inputFile.absolutePath}")
            Log.d(TAG, "输出文件：${outputFile.absolutePath}")

            // 步骤 1: BitmapFactory 解码图片（指定目标尺寸时按目标尺寸缩放）
            val originalBitmap = decodeBitmap(inputFile, targetWidth, targetHeight)
                ?: throw IOException("无法解码图片")

            Log.d(TAG, "原始图片尺寸：${originalBitmap.width}x${originalBitmap.height}")

            // 步骤 2: 对齐尺寸（宽高都必须是偶数，结果仍为 ARGB_8888）
            val alignedBitmap = alignBitmapFor420(originalBitmap)
            // Recycling only applies when cropping made a new bitmap; if alignBitmapFor420
            // returned the same instance, recycling it would free the pixels about to be
            // converted.
            if (alignedBitmap != originalBitmap) {
                originalBitmap.recycle()
            }

            Log.d(TAG, "对齐后的图片尺寸：${alignedBitmap.width}x${alignedBitmap.height}")

            // 步骤 3: 手动转为 NV21 (YUV420SP)
            val nv21Bytes = convertBitmapToNv21(alignedBitmap)
            // The NV21 array holds its own copy of the pixel data, so the bitmap's pixel memory
            // can be released before JPEG encoding.
            alignedBitmap.recycle()

            Log.d(TAG, "转换为 YUV420(NV21) 完成")

            // 步骤 4: 用 YuvImage 生成 JPEG 并写入输出文件
            saveNv21AsJpg(nv21Bytes, alignedBitmap.width, alignedBitmap.height, outputFile, quality)

            Log.d(TAG, "图片转换成功：${outputFile.absolutePath}")
            // Integer division truncates, so a 1500-byte file logs as 1 KB.
            Log.d(TAG, "输出文件大小：${outputFile.length() / 1024} KB")

            true
        } catch (e: Exception) {
            Log.e(TAG, "图片转换失败：${e.message}", e)
            false
        }
    }

    /**
     * 解码图片为 ARGB_8888 Bitmap
     */
    private fun decodeBitmap(
        file: File,
        targetWidth: Int?,
        targetHeight: Int?
    ): Bitmap? {
        return try {
            // The first decode only reads bounds into outWidth and outHeight without allocating
            // pixels, so the sample size can be chosen before the real decode.
            val options = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }
            BitmapFactory.decodeFile(file.absolutePath, options)

            val originalWidth = options.outWidth
            val originalHeight = options.outHeight
            Log.d(TAG, "原始图片尺寸：${originalWidth}x${originalHeight}")

            // Downsampling happens only when both target dimensions are given; one alone is
            // ignored here and in the resize below.
            if (targetWidth != null && targetHeight != null) {
                options.inSampleSize = calculateInSampleSize(
                    originalWidth, originalHeight, targetWidth, targetHeight
                )
            } else {
                options.inSampleSize = 1
            }

            options.inJustDecodeBounds = false
            options.inPreferredConfig = Bitmap.Config.ARGB_8888

            // Returns null when the file cannot be decoded, which skips the resize and makes the
            // caller throw.
            var bitmap = BitmapFactory.decodeFile(file.absolutePath, options)

            if (targetWidth != null && targetHeight != null && bitmap != null) {
                // createScaledBitmap forces the exact target size, so the aspect ratio is not
                // kept; the power-of-two sampling above only reduces how much is decoded first.
                bitmap = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true)
            }

            bitmap
        } catch (e: Exception) {
            Log.e(TAG, "解码图片失败：${e.message}", e)
            null
        }
    }

    /**
     * 计算图片采样率
     */
    private fun calculateInSampleSize(
        originalWidth: Int,
        originalHeight: Int,
        targetWidth: Int,
        targetHeight: Int
    ): Int {
        // Picks the largest power of two that keeps the decoded image at least as large as the
        // target in both dimensions. Example: 4000x3000 to 1000x750 gives halves 2000x1500; the
        // loop doubles 1 to 2 to 4, then 500 < 1000 stops it, so 4 decodes about 1000x750.
        var inSampleSize = 1
        // If the original already fits within the target in both dimensions, the size stays 1 and
        // no sampling happens.
        if (originalHeight > targetHeight || originalWidth > targetWidth) {
            val halfHeight = originalHeight / 2
            val halfWidth = originalWidth / 2
            while (halfHeight / inSampleSize >= targetHeight &&
                halfWidth / inSampleSize >= targetWidth
            ) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }

    /**
     * 将 Bitmap 尺寸对齐到 YUV420 要求（宽高均需为偶数）
     *
     * 注意：此函数只做裁剪，返回的 Bitmap 仍然是原来的 config（ARGB_8888）。
     */
    private fun alignBitmapFor420(src: Bitmap): Bitmap {
        val srcWidth = src.width
        val srcHeight = src.height

        // Odd sizes drop their last column or row, for example 1081x1921 becomes 1080x1920. A
        // 1-pixel dimension becomes 0, which createBitmap rejects, so the conversion returns
        // false.
        val alignedWidth = if (srcWidth % 2 == 0) srcWidth else srcWidth - 1
        val alignedHeight = if (srcHeight % 2 == 0) srcHeight else srcHeight - 1

        Log.d(TAG, "对齐后的尺寸：${alignedWidth}x${alignedHeight}")

        // 如果尺寸未变，直接返回原 Bitmap，避免浪费一份内存拷贝
        if (alignedWidth == srcWidth && alignedHeight == srcHeight) {
            return src
        }

        // 裁剪出需要的区域（config 跟随 src，即 ARGB_8888）
        return Bitmap.createBitmap(src, 0, 0, alignedWidth, alignedHeight)
    }

    /**
     * 将 ARGB_8888 Bitmap 手动转换为 NV21 (YUV420SP) 字节数组
     *
     * 色彩转换采用 BT.601 有限范围的整数近似（系数放大 256 倍）：
     *   Y  = ((66*R + 129*G + 25*B + 128) >> 8) + 16
     *   U  = ((-38*R - 74*G + 112*B + 128) >> 8) + 128
     *   V  = ((112*R - 94*G - 18*B + 128) >> 8) + 128
     */
    private fun convertBitmapToNv21(bitmap: Bitmap): ByteArray {
        // Output layout: width*height Y bytes, then one V,U pair per 2x2 block. Each pair is taken
        // from the block's top-left pixel, not averaged. Alpha is ignored.
        val width = bitmap.width
        val height = bitmap.height

        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)

        // A 4:2:0 frame needs 1.5 bytes per pixel, for example 4x2 gives 8 Y bytes plus 4 VU bytes
        // = 12. The VU pairs exactly fill the tail only because width and height are even.
        val nv21 = ByteArray(width * height * 3 / 2)
        var yIndex = 0
        var uvIndex = width * height

        // Bitmap.getPixels 返回 Java 的 int（ARGB，高字节 = Alpha），用 android.graphics.Color 取各分量。
        for (j in 0 until height) {
            for (i in 0 until width) {
                val pixel = pixels[j * width + i]
                val r = Color.red(pixel)
                val g = Color.green(pixel)
                val b = Color.blue(pixel)

                // Y 分量
                val y = ((66 * r + 129 * g + 25 * b + 128) shr 8) + 16
                // Example: white (255,255,255) gives Y = (220*255 + 128) >> 8 + 16 = 235, and U
                // and V both 128. The clamp keeps the results within a byte's 0 to 255 range.
                val yVal = y.coerceIn(0, 255)
                nv21[yIndex++] = yVal.toByte()

                // UV 分量（2x2 像素一个 UV）— NV21 要求 V 在 U 前
                if (j % 2 == 0 && i % 2 == 0) {
                    val u = ((-38 * r - 74 * g + 112 * b + 128) shr 8) + 128
                    val v = ((112 * r - 94 * g - 18 * b + 128) shr 8) + 128

                    nv21[uvIndex++] = v.coerceIn(0, 255).toByte()
                    nv21[uvIndex++] = u.coerceIn(0, 255).toByte()
                }
            }
        }

        return nv21
    }

    /**
     * 将 NV21 字节数组保存为 JPG 文件
     */
    private fun saveNv21AsJpg(
        nv21Data: ByteArray,
        width: Int,
        height: Int,
        outputFile: File,
        quality: Int
    ) {
        // use closes the stream even when encoding throws. The file is created when the stream
        // opens, before encoding succeeds.
        FileOutputStream(outputFile).use { fos ->
            // YuvImage 内部自动处理 NV21 → JPEG 编码
            val yuvImage = YuvImage(nv21Data, ImageFormat.NV21, width, height, null)
            // compressToJpeg reports failure by returning false; turning that into an IOException
            // lets convertToYCbCr420Jpg's catch return false.
            if (!yuvImage.compressToJpeg(Rect(0, 0, width, height), quality, fos)) {
                throw IOException("JPEG 编码失败")
            }
            fos.flush()
        }
    }

    /**
     * 检查图片是否已经是支持的格式（JPG）
     */
    fun isSupportedFormat(file: File): Boolean {
        // The bounds decode does not affect the result; the answer comes from the file extension
        // alone, compared case-insensitively.
        return try {
            val options = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }
            BitmapFactory.decodeFile(file.absolutePath, options)
            val extension = file.extension.lowercase(Locale.ROOT)
            extension == "jpg" || extension == "jpeg"
        } catch (e: Exception) {
            Log.e(TAG, "检查图片格式失败：${e.message}", e)
            false
        }
    }

    /**
     * 获取图片基本信息
     */
    fun getImageInfo(file: File): ImageInfo? {
        return try {
            val options = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }
            BitmapFactory.decodeFile(file.absolutePath, options)

            // format is the lower-cased extension, not the format found by decoding, and fileSize
            // comes from File.length.
            ImageInfo(
                width = options.outWidth,
                height = options.outHeight,
                format = file.extension.lowercase(Locale.ROOT),
                fileSize = file.length()
            )
        } catch (e: Exception) {
            Log.e(TAG, "获取图片信息失败：${e.message}", e)
            null
        }
    }

    /**
     * 图片信息数据类
     */
    data class ImageInfo(
        val width: Int,
        val height: Int,
        val format: String,
        val fileSize: Long
    ) {
        override fun toString(): String {
            // Example output: "1080x1920 jpg (512 KB)", with KB rounded down.
            return "${width}x${height} $format (${fileSize / 1024} KB)"
        }
    }

    /**
     * 验证转换后的图片是否为有效的 JPG
     *
     * 方法：检查扩展名、JPG 文件头、尺寸是否为偶数以及能否解码出像素数据
     *
     * @param file 要验证的图片文件
     * @return 验证结果
     */
    fun validateYCbCr420Jpg(file: File): ValidationResult {
        // The checks run in order and the first failure returns early from the function. Passing
        // all of them gives isValid = true even when the size is odd or no pixel data was found;
        // those appear only in the message.
        return try {
            if (!file.exists()) {
                return ValidationResult(
                    isValid = false,
                    message = "文件不存在"
                )
            }

            val extension = file.extension.lowercase(Locale.ROOT)
            if (extension !in listOf("jpg", "jpeg")) {
                return ValidationResult(
                    isValid = false,
                    message = "文件扩展名不是 JPG：$extension"
                )
            }

            // 读取文件头验证 JPG 文件
            val header = readFileHeader(file, 3)
            // JPEG files start with the SOI marker FF D8 followed by another marker's FF byte. A
            // file shorter than 3 bytes leaves zeros in the buffer and fails this comparison.
            if (header.size < 3 || header[0] != 0xFF.toByte() || header[1] != 0xD8.toByte() || header[2] != 0xFF.toByte()) {
                return ValidationResult(
                    isValid = false,
                    message = "不是有效的 JPG 文件（文件头不匹配）"
                )
            }

            // 使用 BitmapFactory 解码获取尺寸
            val options = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }
            BitmapFactory.decodeFile(file.absolutePath, options)

            // A bounds-only decode that cannot read the image leaves non-positive dimensions,
            // which is treated as not decodable.
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                return ValidationResult(
                    isValid = false,
                    message = "无法解码图片"
                )
            }

            val width = options.outWidth
            val height = options.outHeight

            // 检查尺寸是否为偶数（YUV420 要求）
            val sizeAligned = (width % 2 == 0) && (height % 2 == 0)

            // 文件大小
            val fileSize = file.length()
            val fileSizeKb = fileSize / 1024

            // 尝试真正解码图片来验证
            val testOptions = BitmapFactory.Options().apply {
                inPreferredConfig = Bitmap.Config.ARGB_8888
            }
            val decodedBitmap = BitmapFactory.decodeFile(file.absolutePath, testOptions)

            // This full decode allocates the whole bitmap just to sample its top-left 2x2 pixels.
            // An image narrower or shorter than 2 pixels makes getPixels throw, and the catch then
            // reports failure.
            val hasPixels = if (decodedBitmap != null) {
                // 检查左上角 2x2 像素是否有数据
                val pixels = IntArray(4)
                decodedBitmap.getPixels(pixels, 0, 2, 0, 0, 2, 2)
                val hasData = pixels.any { it != 0 }
                decodedBitmap.recycle()
                hasData
            } else {
                false
            }

            ValidationResult(
                isValid = true,
                message = buildString {
                    appendLine("✅ 验证通过")
                    appendLine("━━━━━━━━━━━━━━━━━━━━")
                    appendLine("📁 格式：JPG")
                    appendLine("📐 尺寸：${width}x${height}")
                    appendLine("📏 尺寸对齐：${if (sizeAligned) "✅ 是（符合 4:2:0 要求）" else "❌ 否"}")
                    appendLine("💾 文件大小：${fileSizeKb} KB (${fileSize} bytes)")
                    appendLine("🎨 像素数据：${if (hasPixels) "✅ 有效" else "❌ 无效"}")
                    appendLine("📍 文件路径：${file.absolutePath}")
                    append("━━━━━━━━━━━━━━━━━━━━")
                },
                width = width,
                height = height,
                fileSize = fileSize
            )
        } catch (e: Exception) {
            ValidationResult(
                isValid = false,
                message = "❌ 验证失败：${e.message}"
            )
        }
    }

    /**
     * 读取文件头
     */
    private fun readFileHeader(file: File, bytes: Int): ByteArray {
        // A single read may fill fewer bytes than requested; any unread bytes keep their zero
        // value, and use closes the file afterwards.
        return RandomAccessFile(file, "r").use { raf ->
            val buffer = ByteArray(bytes)
            raf.read(buffer)
            buffer
        }
    }

    /**
     * 验证结果数据类
     */
    data class ValidationResult(
        val isValid: Boolean,
        val message: String,
        val width: Int = 0,
        val height: Int = 0,
        val fileSize: Long = 0
    )
}
