package unnamed;

/**
 * Posted when the device reports its battery message.
 */
public class BatteryMsgEvent {
}
