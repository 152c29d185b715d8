package net.fennora.sytaren.ble.model;

public class PacketSyncTimeResponse {
}
