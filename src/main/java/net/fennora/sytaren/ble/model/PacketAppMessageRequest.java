package net.fennora.sytaren.ble.model;

import java.nio.ByteBuffer;

/**
 * The HUD asks for the messages of some apps: its payload is the apps' codes, four bytes each.
 */
public class PacketAppMessageRequest extends Packet {
    private final int[] appCodes;

    public PacketAppMessageRequest(byte[] payload) {
        ByteBuffer buffer = buffer(payload);
        appCodes = new int[payload.length / 4];
        for (int i = 0; i < appCodes.length; i++) {
            appCodes[i] = buffer.getInt();
        }
    }

    public int[] getAppCodes() {
        return appCodes;
    }
}
