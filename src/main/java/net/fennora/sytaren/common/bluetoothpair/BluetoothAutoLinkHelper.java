package net.fennora.sytaren.common.bluetoothpair;

public interface BluetoothAutoLinkHelper {
}
