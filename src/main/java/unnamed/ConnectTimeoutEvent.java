package unnamed;

/**
 * A connection attempt timed out, by mac.
 */
public class ConnectTimeoutEvent {
    public String mac;

    public ConnectTimeoutEvent(String mac) {
        this.mac = mac;
    }

    public String getMac() {
        return mac;
    }
}
