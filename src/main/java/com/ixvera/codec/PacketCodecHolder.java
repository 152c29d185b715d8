/*
 * Holds the one EcuPacketCodec instance that EcuWriteRequest passes to its receiver.
 */
package com.ixvera.codec;

public abstract class PacketCodecHolder {
    public static final EcuPacketCodec CODEC = new EcuPacketCodec();
}
