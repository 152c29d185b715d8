package unnamed;

/**
 * Result of a BLE connection started for an ADAS device: the mac, the ADAS id and the result type (1 connected).
 */
public class BleConnectEvent {
    public String mac;
    public String adasId;
    public int type;

    public BleConnectEvent(String mac, String adasId) {
        this.mac = mac;
        this.adasId = adasId;
    }

    public BleConnectEvent(String mac, String adasId, int type) {
        this.mac = mac;
        this.adasId = adasId;
        this.type = type;
    }

    public String getMac() {
        return mac;
    }

    public String getAdasId() {
        return adasId;
    }

    public int getType() {
        return type;
    }
}
