package unnamed;

/**
 * A BLE link the screens' wrapper drives: a DataWriter for its writer thread that also tells
 * whether the link is up.
 */
public interface BleDevice extends DataWriter {

    boolean isConnected();
}
