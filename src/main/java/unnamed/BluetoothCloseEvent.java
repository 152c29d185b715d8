package unnamed;

/**
 * Bluetooth was switched off.
 */
public class BluetoothCloseEvent {

    public BluetoothCloseEvent() {
    }
}
