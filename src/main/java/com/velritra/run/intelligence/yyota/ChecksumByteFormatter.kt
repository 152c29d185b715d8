/*
 * Formats a byte as two lowercase hex digits, so -1 gives ff.
 */
package com.velritra.run.intelligence.yyota

internal object ChecksumByteFormatter : (Byte) -> CharSequence {
    override fun invoke(b: Byte): CharSequence = "%02x".format(b)
}
