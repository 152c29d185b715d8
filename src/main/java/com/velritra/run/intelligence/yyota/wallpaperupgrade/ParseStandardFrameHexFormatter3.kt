/*
 * Maps a byte to two uppercase hex digits, with negatives unsigned (-128 gives 80).
 */
package com.velritra.run.intelligence.yyota.wallpaperupgrade

internal object ParseStandardFrameHexFormatter3 : (Byte) -> CharSequence {
    override fun invoke(b: Byte): CharSequence = String.format("%02X", b)
}
