package unnamed;

/**
 * Either a tire status change (notify tells whether to alert) or a device connection state by mac
 * and code.
 */
public class DeviceStatusEvent {
    public boolean notify;
    public String mac;
    public int code;

    public DeviceStatusEvent(boolean notify) {
        this.notify = notify;
    }

    public DeviceStatusEvent(String mac, int code) {
        this.mac = mac;
        this.code = code;
    }

    public boolean isNotify() {
        return notify;
    }

    public String getMac() {
        return mac;
    }

    public int getCode() {
        return code;
    }

    public DeviceStatusEvent setCode(int code) {
        this.code = code;
        return this;
    }
}
