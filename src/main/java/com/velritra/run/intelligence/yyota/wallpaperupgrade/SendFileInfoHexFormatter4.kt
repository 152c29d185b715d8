/*
 * Maps one byte to two zero-padded uppercase hex digits, e.g. 15 gives 0F.
 */
package com.velritra.run.intelligence.yyota.wallpaperupgrade

internal object SendFileInfoHexFormatter4 : (Byte) -> CharSequence {
    override fun invoke(b: Byte): CharSequence = String.format("%02X", b)
}
