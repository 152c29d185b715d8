package unnamed;

/**
 * The Bluetooth adapter changed state.
 */
public class BluetoothStateEvent {
    public int state;

    public BluetoothStateEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
