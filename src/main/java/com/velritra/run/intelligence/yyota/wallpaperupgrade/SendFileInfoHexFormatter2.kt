/*
 * Renders one byte as fixed-width uppercase hex, always two characters, negatives unsigned.
 */
package com.velritra.run.intelligence.yyota.wallpaperupgrade

internal object SendFileInfoHexFormatter2 : (Byte) -> CharSequence {
    override fun invoke(b: Byte): CharSequence = String.format("%02X", b)
}
