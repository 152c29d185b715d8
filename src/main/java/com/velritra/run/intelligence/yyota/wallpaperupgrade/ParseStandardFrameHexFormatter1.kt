/*
 * Renders a byte as two uppercase hex digits; negative bytes print unsigned, so -1 gives FF.
 */
package com.velritra.run.intelligence.yyota.wallpaperupgrade

internal object ParseStandardFrameHexFormatter1 : (Byte) -> CharSequence {
    override fun invoke(b: Byte): CharSequence = String.format("%02X", b)
}
