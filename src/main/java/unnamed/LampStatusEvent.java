package unnamed;

/**
 * Lamp state reported by the device: the lamp and its status.
 */
public class LampStatusEvent {
    public String mac;
    public int lampType;
    public int status;

    public LampStatusEvent(String mac, int lampType, int status) {
        this.mac = mac;
        this.lampType = lampType;
        this.status = status;
    }

    public String getMac() {
        return mac;
    }

    public int getLampType() {
        return lampType;
    }

    public int getStatus() {
        return status;
    }
}
