package unnamed;

/**
 * A Wi-Fi network to join: its SSID, password and BSSID (null when any access point will do).
 */
public class NetworkInfoHolder {
    public String ssid;
    public String password;
    public String bssid;

    public NetworkInfoHolder(String ssid, String password, String bssid) {
        this.ssid = ssid;
        this.password = password;
        this.bssid = bssid;
    }

    public String getSsid() {
        return ssid;
    }

    public String getPassword() {
        return password;
    }

    public String getBssid() {
        return bssid;
    }

    public void setBssid(String bssid) {
        this.bssid = bssid;
    }
}
