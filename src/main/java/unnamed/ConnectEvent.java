package unnamed;

/**
 * A device joined (1) or left (0) the device list, by mac and TUC.
 */
public class ConnectEvent {
    public int code;
    public String mac;
    public String tuc;

    public ConnectEvent(int code, String mac, String tuc) {
        this.code = code;
        this.mac = mac;
        this.tuc = tuc;
    }

    public int getCode() {
        return code;
    }

    public String getMac() {
        return mac;
    }

    public String getTuc() {
        return tuc;
    }
}
