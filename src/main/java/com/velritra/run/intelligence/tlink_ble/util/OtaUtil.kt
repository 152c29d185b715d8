/*
 * Prepares firmware data for OTA update. It reads an update file into memory, hashes it with
 * SHA-256, extends it with trailing zero bytes, and formats bytes as hex for logging. Errors are
 * caught inside each method, so callers get null or a fallback array instead of an exception.
 */
package com.velritra.run.intelligence.tlink_ble.util

import android.util.Log

import com.blankj.utilcode.util.ToastUtils

import java.io.File
import java.io.FileInputStream
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * description: OTA Util封装
 */
object OtaUtil {


    /**
     * A missing file has length 0, and the FileInputStream constructor then throws. The catch
     * shows a toast and returns null, so callers must handle null. Any other exception while
     * reading takes the same path.
     */
    fun loadFromSDFile(fname: String): ByteArray? {
        return try {
            Log.d("OtaUtil", fname)
            val file = File(fname)

            // 创建一个足够大的 ByteArray 来存储文件内容
            val data = ByteArray(file.length().toInt())

            // 创建一个 FileInputStream 用于读取文件内容
            val fis = FileInputStream(file)
            fis.read(data)
            fis.close()

            val charset = Charset.forName("UTF-8")
            val content = String(data, charset)

            // 返回读取到的 ByteArray
            data
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showLong("没有找到升级文件")
            Log.d("OtaUtil", "没有找到指定文件")
            null
        }
    }


    /**
     * Gives the same spaced output as AESUtils.byteArrayToHex, for example "0A FF"; null or empty
     * input gives "".
     */
    fun byteArrayToHex(byteArray: ByteArray?): String {
        if (byteArray == null || byteArray.isEmpty()) return ""
        val stringBuilder = StringBuilder(byteArray.size)
        for (i in byteArray.indices) {
            val hexValue = String.format("%02X", byteArray[i])
            stringBuilder.append(hexValue)
            if (i < byteArray.size - 1) {
                stringBuilder.append(' ')
            }
        }
        return stringBuilder.toString()
    }

    /**
     * When SHA-256 is available the result is the 32-byte digest. If anything throws, the array
     * created at the start is returned, which is data.size bytes of zeros.
     */
    fun getbyteSHA256(data: ByteArray): ByteArray {
        var bytesArray = ByteArray(data.size)
        try {
            // 创建 SHA-256 的 MessageDigest 实例
            val ngc = MessageDigest.getInstance("SHA-256")

            // 更新 MessageDigest，传递输入的字节数组
            ngc.update(data)

            // 计算哈希值
            val digest = ngc.digest()

            // 将计算得到的哈希值赋给字节数组
            bytesArray = digest
        } catch (e: NoSuchAlgorithmException) {
            // 处理 NoSuchAlgorithmException 异常
            e.printStackTrace()
        } catch (e: Exception) {
            // 处理其他异常
            e.printStackTrace()
        }

        // 返回计算得到的哈希值的字节数组
        return bytesArray
    }


    /**
     * The copy keeps the source at offset 0, and the 10000 extra bytes stay zero. For example, a
     * 5-byte input gives a 10005-byte array.
     */
    fun addLengthToByteArray(byteDataSrc: ByteArray): ByteArray {
        val b = ByteArray(byteDataSrc.size + 10000)
        System.arraycopy(byteDataSrc, 0, b, 0, byteDataSrc.size)
        return b
    }

}
