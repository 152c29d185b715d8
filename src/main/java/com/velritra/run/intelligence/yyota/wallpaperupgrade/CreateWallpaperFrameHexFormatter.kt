/*
 * Formats one byte as two uppercase hex digits, e.g. 10 becomes 0A.
 */
package com.velritra.run.intelligence.yyota.wallpaperupgrade

internal object CreateWallpaperFrameHexFormatter : (Byte) -> CharSequence {
    override fun invoke(b: Byte): CharSequence = String.format("%02X", b)
}
