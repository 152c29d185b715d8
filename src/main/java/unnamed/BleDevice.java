package unnamed;

/**
 * A BLE link (the SDK's and the screens' wrapper): a DataWriter for its writer thread that also
 * tells whether the link is up and takes the device's pairing replies.
 */
public interface BleDevice extends DataWriter {

    boolean isConnected();

    void onBondResult(int result);

    void onConnectState(int state, boolean connect);
}
