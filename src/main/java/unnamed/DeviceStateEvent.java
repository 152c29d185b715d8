package unnamed;

/**
 * Device state notice: a code and, where given, the mac and TUC of the device.
 */
public class DeviceStateEvent {
    public int code;
    public String mac;
    public String tuc;

    public DeviceStateEvent(int code) {
        this.code = code;
    }

    public DeviceStateEvent(int code, String mac, String tuc) {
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
