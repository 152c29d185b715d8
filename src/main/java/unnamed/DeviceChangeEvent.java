package unnamed;

/**
 * The current device changed: a code with its TUC and mac.
 */
public class DeviceChangeEvent {
    public int code;
    public String tuc;
    public String mac;

    public DeviceChangeEvent(int code, String tuc, String mac) {
        this.code = code;
        this.tuc = tuc;
        this.mac = mac;
    }

    public int getCode() {
        return code;
    }

    public String getTuc() {
        return tuc;
    }

    public String getMac() {
        return mac;
    }
}
