package unnamed;

/**
 * A connection was refused: the mac and the reason (1 already connected, 2 too many devices).
 */
public class BleRefusedEvent {
    public String mac;
    public int reason;

    public BleRefusedEvent(String mac, int reason) {
        this.mac = mac;
        this.reason = reason;
    }

    public String getMac() {
        return mac;
    }

    public int getReason() {
        return reason;
    }
}
