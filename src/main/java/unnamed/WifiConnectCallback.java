package unnamed;

/**
 * Told when joining the device's Wi-Fi failed on a wrong password.
 */
public interface WifiConnectCallback {
    void onPasswordError(String ssid);
}
