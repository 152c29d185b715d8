package unnamed;

/**
 * Posted when a BLE scan starts or stops.
 */
public class BleScanningEvent {
}
