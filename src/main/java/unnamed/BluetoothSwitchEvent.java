/*
 * An event object that carries a single int, exposed as a public field and through getValue.
 */
package unnamed;

public class BluetoothSwitchEvent {
    public int value;

    public BluetoothSwitchEvent(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
