package net.fennora.sytaren.ble.model;

/**
 * The phone's local time (ms) for the HUD's clock.
 */
public class PacketSyncTimeResponse extends Packet {
    private final long localTimeMillis;

    public PacketSyncTimeResponse(long localTimeMillis) {
        this.localTimeMillis = localTimeMillis;
    }
}
