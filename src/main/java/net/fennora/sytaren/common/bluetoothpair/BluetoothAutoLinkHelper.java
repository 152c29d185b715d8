package net.fennora.sytaren.common.bluetoothpair;

public class BluetoothAutoLinkHelper {
}
