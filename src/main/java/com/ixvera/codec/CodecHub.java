/*
 * Holds the one statically created CommandCodecTable shared program-wide.
 */
package com.ixvera.codec;

public
abstract class CodecHub {
    public static final CommandCodecTable codecs = new CommandCodecTable();
}
