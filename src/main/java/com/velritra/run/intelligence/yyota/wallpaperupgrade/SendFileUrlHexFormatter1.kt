/*
 * Formats a byte as two uppercase hex digits, reading negative values as unsigned.
 */
package com.velritra.run.intelligence.yyota.wallpaperupgrade

internal object SendFileUrlHexFormatter1 : (Byte) -> CharSequence {
    override fun invoke(b: Byte): CharSequence = String.format("%02X", b)
}
