/*
 * Converts decimal, hexadecimal and binary digit strings into each other, zero-padding on the left
 * to fixed widths.
 */
package com.velritra.run.intelligence.model.nfc.util

import java.math.BigInteger

object UfcUtil {

    /**
     * Input may be a decimal integer of any size; "5" gives "00000101", and longer results are not
     * cut.
     */
    fun String.toBinary(): String {
        val decimalString = this
        val decimalNumber = BigInteger(decimalString)
        val binaryString = decimalNumber.toString(2).padStart(8, '0')
        return binaryString
    }

    fun hexStringToBinaryString(hexString: String, targetBitLength: Int): String {
        return hexString.toLong(16).toString(2).padStart(targetBitLength, '0')
    }

    fun binaryStringToHexString(binaryStr: String): String {
        // Each 8-bit group becomes two hex digits
        return binaryStr.chunked(8).joinToString("") {
            // Groups are cut from the left, so a short tail such as "101" becomes "05".
            it.toInt(2).toString(16).padStart(2, '0')
        }
    }


    /**
     * Pads the joined hex to byteCount*2 digits: "00000001" with byteCount 2 gives "0001".
     */
    fun binaryStringToHexString(binaryStr: String, byteCount: Int): String {
        return binaryStr.chunked(8).joinToString("") {
            it.toInt(2).toString(16).padStart(2, '0')
        }.padStart(byteCount * 2, '0')
    }


}
