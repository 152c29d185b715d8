/*
 * Formats a byte as two uppercase hex digits, so -1 becomes FF.
 */
package com.velritra.run.intelligence.yyota

internal object ByteHexFormatter : (Byte) -> CharSequence {
    override fun invoke(b: Byte): CharSequence = "%02X".format(b)
}
