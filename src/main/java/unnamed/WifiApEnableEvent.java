package unnamed;

/**
 * Posted when the phone's Wi-Fi hotspot is switched on.
 */
public class WifiApEnableEvent {
}
