/*
 * Converts a byte to two uppercase hex digits, e.g. 255 stored as -1 gives FF.
 */
package com.velritra.run.intelligence.yyota.wallpaperupgrade

internal object SendCrcCheckHexFormatter1 : (Byte) -> CharSequence {
    override fun invoke(b: Byte): CharSequence = String.format("%02X", b)
}
