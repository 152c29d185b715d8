/*
 * Formats one byte as two uppercase hex digits, padding values below 16.
 */
package com.velritra.run.intelligence.yyota.wallpaperupgrade

internal object ParseStandardFrameHexFormatter4 : (Byte) -> CharSequence {
    override fun invoke(b: Byte): CharSequence = String.format("%02X", b)
}
