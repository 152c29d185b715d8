package unnamed;

/**
 * Set while the device is being told to change its Wi-Fi password.
 */
public class WifiPasswordState {
    public static boolean passwordChanging;
}
