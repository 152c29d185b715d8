package unnamed;

/**
 * The Wi-Fi answer of the DVR: the result and the network it offers.
 */
public class WifiResultEvent {
    public int result;
    public String wifiName;
    public String wifiPassword;

    public WifiResultEvent(int result, String wifiName, String wifiPassword) {
        this.result = result;
        this.wifiName = wifiName;
        this.wifiPassword = wifiPassword;
    }

    public int getResult() {
        return result;
    }

    public String getWifiName() {
        return wifiName;
    }

    public String getWifiPassword() {
        return wifiPassword;
    }
}
