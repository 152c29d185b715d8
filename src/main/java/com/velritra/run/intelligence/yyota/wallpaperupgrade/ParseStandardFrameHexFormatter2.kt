/*
 * Turns one byte into two uppercase hex digits, zero-padded: 5 gives 05.
 */
package com.velritra.run.intelligence.yyota.wallpaperupgrade

internal object ParseStandardFrameHexFormatter2 : (Byte) -> CharSequence {
    override fun invoke(b: Byte): CharSequence = String.format("%02X", b)
}
