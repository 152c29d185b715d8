/*
 * Converts one byte to two uppercase hex digits, e.g. 127 gives 7F.
 */
package com.velritra.run.intelligence.yyota.wallpaperupgrade

internal object SendFileUrlHexFormatter3 : (Byte) -> CharSequence {
    override fun invoke(b: Byte): CharSequence = String.format("%02X", b)
}
