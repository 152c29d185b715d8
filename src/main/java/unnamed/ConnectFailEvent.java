package unnamed;

/**
 * A connection attempt failed: the device mac and the failure code.
 */
public class ConnectFailEvent {
    public String mac;
    public int code;

    public ConnectFailEvent(String mac, int code) {
        this.mac = mac;
        this.code = code;
    }

    public String getMac() {
        return mac;
    }

    public int getCode() {
        return code;
    }
}
