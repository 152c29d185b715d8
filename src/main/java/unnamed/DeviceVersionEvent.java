package unnamed;

/**
 * The device version arrived: the mac and its TUC (null when none).
 */
public class DeviceVersionEvent {
    public String mac;
    public String tuc;

    public DeviceVersionEvent(String mac, String tuc) {
        this.mac = mac;
        this.tuc = tuc;
    }

    public String getMac() {
        return mac;
    }

    public String getTuc() {
        return tuc;
    }
}
