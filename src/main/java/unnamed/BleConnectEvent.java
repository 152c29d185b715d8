package unnamed;

/**
 * Result of a BLE connection started for an ADAS device: the mac, the ADAS id, the result type
 * (1 connected), the binding status (-1 unknown, 2 already bound) and the reply content (empty
 * when the link dropped).
 */
public class BleConnectEvent {
    public String mac;
    public String adasId;
    public int type;
    public int status = -1;
    public String content;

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

    /**
     * The id beside the mac names the connected device; for a vehicle device it is its tuc.
     */
    public String getTuc() {
        return adasId;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public String getContent() {
        return content;
    }
}
