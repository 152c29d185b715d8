/*
 * Converts between bytes and several text forms (hex, binary digits, ASCII) and runs AES in ECB
 * mode without padding on keys and data given as hex. getAESKey produces a hex key that
 * getAESEncode and getAESDecode turn back into key bytes with parseHexStr2Byte. getAESEncode also
 * takes its plaintext as hex and returns raw cipher bytes, which getAESDecode takes as they are.
 * Several helpers produce the same uppercase two-digit-per-byte hex, so their outputs can be
 * mixed.
 */
package com.velritra.run.intelligence.tlink_ble.util

import java.util.Locale

import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.SecretKeySpec

/**
 * description: AES的Util封装
 */
object AESUtils {


    /**
     * Masks each byte with 0xFF so negative bytes print as two digits, for example -1 gives "FF"
     * and 10 gives "0A"; an empty array gives "".
     */
    fun parseByte2HexStr(buf: ByteArray): String {
        val sb = StringBuilder()
        for (i in buf.indices) {
            var hex = Integer.toHexString(buf[i].toInt() and 0xFF)
            if (hex.length == 1) {
                hex = '0'.toString() + hex
            }
            sb.append(hex.uppercase(Locale.ROOT))
        }
        return sb.toString()
    }

    /**
     * Separates bytes with single spaces and adds none at the end, for example bytes 0x0A and 0xFF
     * give "0A FF". The Byte overload of %02X prints negative values unsigned.
     */
    fun byteArrayToHex(byteArray: ByteArray?): String {
        if (byteArray == null || byteArray.isEmpty()) return ""
        val stringBuilder = StringBuilder(byteArray.size * 3)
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
     * Returns null for null, empty or odd-length input rather than throwing. A character that is
     * not a hex digit makes toInt(16) throw NumberFormatException. For example, "0AFF" gives bytes
     * 0x0A and 0xFF.
     */
    fun parseHexStr2Byte(hexStr: String?): ByteArray? {
        if (hexStr.isNullOrEmpty() || hexStr.length % 2 != 0) return null
        val result = ByteArray(hexStr.length / 2)
        for (i in result.indices) {
            val high = hexStr.substring(i * 2, i * 2 + 1).toInt(16)
            val low = hexStr.substring(i * 2 + 1, i * 2 + 2).toInt(16)
            result[i] = (high * 16 + low).toByte()
        }
        return result
    }

    /**
     * keyLen is in bits and must be one KeyGenerator accepts for AES (128, 192 or 256). The result
     * has keyLen/4 hex characters, for example 32 for 128 bits.
     */
    @Throws(Exception::class)
    fun getAESKey(keyLen: Int): String {
        val kGen = KeyGenerator.getInstance("AES")
        kGen.init(keyLen)
        val secretKey = kGen.generateKey()
        val secretKeyRaw = secretKey.encoded

        return parseByte2HexStr(secretKeyRaw)
    }

    /**
     * Both arguments are hex strings; text is not encoded as characters. With no padding, the
     * decoded text length must be a multiple of 16 bytes, or doFinal throws. The key must decode
     * to 16, 24 or 32 bytes, or init throws.
     */
    @Throws(Exception::class)
    fun getAESEncode(hexKey: String, text: String): ByteArray {
        val keyBytes = parseHexStr2Byte(hexKey) ?: throw IllegalArgumentException("无效的密钥")
        val plainTextBytes = parseHexStr2Byte(text) ?: throw IllegalArgumentException("无效的明文")

        val keySpec = SecretKeySpec(keyBytes, "AES")
        val cipher = Cipher.getInstance("AES/ECB/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, keySpec)

        return cipher.doFinal(plainTextBytes)
    }


    /**
     * Reverses getAESEncode with the same hex key, so getAESDecode(k, getAESEncode(k, h)) equals
     * parseHexStr2Byte(h). byteData must be a multiple of 16 bytes long.
     */
    @Throws(Exception::class)
    fun getAESDecode(hexKey: String, byteData: ByteArray): ByteArray {
        val keyBytes = parseHexStr2Byte(hexKey) ?: throw IllegalArgumentException("无效的密钥")

        val keySpec = SecretKeySpec(keyBytes, "AES")
        val cipher = Cipher.getInstance("AES/ECB/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, keySpec)

        return cipher.doFinal(byteData)
    }


    // 把字符转换成HexString
    fun str2HexStr(str: String): String {
        val chars = "0123456789ABCDEF".toCharArray()
        val sb = StringBuilder("")
        val bs = str.toByteArray()
        var bit: Int
        for (i in bs.indices) {
            bit = bs[i].toInt() and 0x0F0 shr 4
            sb.append(chars[bit])
            bit = bs[i].toInt() and 0x0F
            sb.append(chars[bit])
        }
        return sb.toString().trim()
    }

    // byte[]转换成字符
    fun byteArrayToHexStr(byteArray: ByteArray?): String? {
        val hexDigits = "0123456789ABCDEF".toCharArray()
        if (byteArray == null) {
            return null
        }
        val resultCharArray = CharArray(byteArray.size * 2)
        var index = 0
        for (b in byteArray) {
            resultCharArray[index++] = hexDigits[b.toInt() and 0xf0 ushr 4]
            resultCharArray[index++] = hexDigits[b.toInt() and 0xf]
        }
        return String(resultCharArray)
    }

    // 字符转换成byte[]
    fun hexStrToByteArray(str: String?): ByteArray? {
        if (str == null) {
            return null
        }
        if (str.isEmpty()) {
            return ByteArray(0)
        }
        val byteArray = ByteArray(str.length / 2)
        for (i in byteArray.indices) {
            val subStr = str.substring(2 * i, 2 * i + 2)
            byteArray[i] = subStr.toInt(16).toByte()
        }
        return byteArray
    }

    /**
     * Turns each hex pair into one character code, for example "4142" gives "AB". With odd length,
     * the last single digit is converted alone.
     */
    fun hexToAscii(hexStr: String): String {
        val output = StringBuilder()
        var str: String

        for (i in hexStr.indices step 2) {
            str = hexStr.substring(i, if (i + 2 <= hexStr.length) i + 2 else hexStr.length)
            output.append(str.toInt(16).toChar())
        }

        return output.toString()
    }

    /**
     * Pads to at least 8 digits but never cuts longer results: "0A" gives "00001010" and "1FF"
     * gives "111111111".
     */
    fun hexString2binaryString(hexString: String): String {
        var bString = Integer.toBinaryString(hexString.toInt(16))
        val padding = 8 - bString.length
        if (padding > 0) {
            bString = "0".repeat(padding) + bString
        }
        return bString
    }

    /**
     * Does not zero-pad, so "00001010" gives "A" rather than "0A".
     */
    fun hexBinaryString2String(str: String): String {
        val s = str.toInt(2)
        var stmp = Integer.toHexString(s)
        stmp = stmp.uppercase(Locale.ROOT)
        return stmp
    }

    // 将二进制字符串转换为十六进制字符串
    fun parseByteStr2HexStr(str: String): String {
        val bytes = ByteArray(str.length / 8)

        for (i in str.indices step 8) {
            val byteString = str.substring(i, i + 8)
            var byteValue = 0
            for (j in 0 until 8) {
                val bit = byteString[j].toInt() - '0'.toInt()
                byteValue = (byteValue shl 1) + bit
            }
            bytes[i / 8] = byteValue.toByte()
        }

        return parseByte2HexStr(bytes)
    }

    /**
     * Joins the pieces before parsing, so ["0000","1010"] gives "0A". More than 8 bits gives more
     * digits, and 32 bits starting with 1 overflows toInt and throws.
     */
    fun binaryArrayToHexString(binaryArray: Array<String>): String {
        // 将二进制数组合并为一个二进制字符串
        val binaryString = binaryArray.joinToString("")

        // 将二进制字符串转换为十进制数字
        val decimalNumber = binaryString.toInt(2)

        // 将十进制数字转换为十六进制字符串
        val hexString = Integer.toHexString(decimalNumber)

        // 确保输出的十六进制是两位数，不足的补零
        return hexString.padStart(2, '0').uppercase()
    }


}
