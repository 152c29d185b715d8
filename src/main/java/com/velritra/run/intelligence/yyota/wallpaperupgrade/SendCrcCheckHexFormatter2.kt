/*
 * Gives each byte two uppercase hex digits, so bytes can be joined into hex strings.
 */
package com.velritra.run.intelligence.yyota.wallpaperupgrade

internal object SendCrcCheckHexFormatter2 : (Byte) -> CharSequence {
    override fun invoke(b: Byte): CharSequence = String.format("%02X", b)
}
