/*
 * Formats a byte as two lowercase hex digits, so -1 gives ff and 10 gives 0a.
 */
package com.velritra.run.intelligence.yyota.ownner

// 辅助函数：单个字节转两位十六进制字符串
internal object Md5ByteHexFormatter : (Byte) -> CharSequence {
    override fun invoke(byte: Byte): CharSequence = "%02x".format(byte)
}
