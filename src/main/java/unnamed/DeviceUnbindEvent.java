package unnamed;

/**
 * Posted when a device is unbound from the account.
 */
public class DeviceUnbindEvent {
}
