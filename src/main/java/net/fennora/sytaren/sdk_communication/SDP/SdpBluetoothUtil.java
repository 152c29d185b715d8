package net.fennora.sytaren.sdk_communication.SDP;

public class SdpBluetoothUtil {
}
