package net.fennora.sytaren.sdk_communication;

public class MDNSClient {
}
