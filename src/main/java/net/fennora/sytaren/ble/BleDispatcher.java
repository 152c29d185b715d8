package net.fennora.sytaren.ble;

public class BleDispatcher {
}
