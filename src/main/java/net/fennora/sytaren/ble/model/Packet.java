package net.fennora.sytaren.ble.model;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A frame exchanged with the HUD over BLE; every frame uses one byte order.
 */
public class Packet {
    private static volatile ByteOrder sByteOrder = ByteOrder.BIG_ENDIAN;

    public static void setBigEndian(boolean bigEndian) {
        sByteOrder = bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN;
    }

    protected static ByteBuffer buffer(byte[] data) {
        return ByteBuffer.wrap(data).order(sByteOrder);
    }
}
