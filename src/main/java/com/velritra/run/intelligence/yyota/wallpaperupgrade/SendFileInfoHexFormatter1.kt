/*
 * Formats one byte as two uppercase hex digits, e.g. 26 becomes 1A.
 */
package com.velritra.run.intelligence.yyota.wallpaperupgrade

internal object SendFileInfoHexFormatter1 : (Byte) -> CharSequence {
    override fun invoke(b: Byte): CharSequence = String.format("%02X", b)
}
