package unnamed;

/**
 * Posted when a BLE link to a device drops.
 */
public class BleDisconnectEvent {
}
