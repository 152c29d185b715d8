/*
 * Turns a byte into two uppercase hex digits: 0 gives 00, -16 gives F0.
 */
package com.velritra.run.intelligence.yyota.wallpaperupgrade

internal object SendFileInfoHexFormatter3 : (Byte) -> CharSequence {
    override fun invoke(b: Byte): CharSequence = String.format("%02X", b)
}
