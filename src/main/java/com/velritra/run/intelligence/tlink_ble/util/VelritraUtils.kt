/*
 * Converts single bytes and byte arrays to and from uppercase hex, and parses hex strings into Int
 * values. bytesToHex builds on byteToHex, and hexToBytes builds on hexToByte, so each pair shares
 * one format: two uppercase digits per byte.
 */
package com.velritra.run.intelligence.tlink_ble.util

import java.util.Locale
import java.util.Scanner

/**
 * description: 公共的转换格式
 */
object VelritraUtils {

    /**
     * 字节码转16进制字符串
     */
    fun byteToHex(b: Byte): String {
        // Masking with 0xFF makes -1 give "FF", and the padding makes 10 give "0A".
        var hex = Integer.toHexString((b.toInt() and 0xFF))
        return if (hex.length < 2) {
            hex = "0$hex"
            hex.uppercase(Locale.ROOT)
        } else {
            hex.uppercase(Locale.ROOT)
        }
    }

    /**
     * 字节数组转16进制字符串
     * 如果单字节不足位补0
     */
    fun bytesToHex(bytes: ByteArray?): String {
        // Null or empty input falls through to an empty string.
        val sb = StringBuffer()
        if (bytes != null) {
            val len = bytes.size
            if (len != 0) {
                for (i in 0 until len) {
                    sb.append(byteToHex(bytes[i]))
                }
            }
        }
        return sb.toString()
    }

    fun hexToByte(hex: String): Byte {
        // Values above 0xFF wrap when cast, for example "FF" gives -1 and "1FF" also gives -1.
        return hex.toInt(16).toByte()
    }


    fun hexToBytes(hex: String): ByteArray {
        var hexString = hex
        var hexStringLength = hexString.length
        // Odd-length input is left-padded with "0", so "ABC" becomes "0ABC" and gives bytes 0x0A
        // and 0xBC.
        if (hexStringLength % 2 == 1) {
            hexStringLength++
            hexString = "0$hexString"
        }
        val result = ByteArray(hexStringLength / 2)
        var j = 0
        for (i in 0 until hexStringLength step 2) {
            result[j] = hexToByte(hexString.substring(i, i + 2))
            j++
        }
        return result
    }


    /**
     * Reads only the first line of the input and strips a lowercase "0x" prefix, so "0x1A" gives
     * 26. An empty string has no line and gives 0; digits that are not hex make toInt throw.
     */
    fun HexToD(hexString: String): Int {
        // 创建 Scanner 对象
        val scanner = Scanner(hexString)

        // 读取十六进制输入
        if (scanner.hasNextLine()) {
            val hex = scanner.nextLine()

            // 将十六进制转换为十进制
            var decimal = 0
            if (hex.startsWith("0x"))
                decimal = hex.substring(2).toInt(16)
            else
                decimal = hex.toInt(16)

            // 返回结果
            return decimal
        }

        return 0
    }


}
